/*
 * Single-method contract for filling dependencies into an object of a ProviderBase subtype.
 */
package app.injection;

import base.ProviderBase;

public interface FragmentMembersInjector<T extends ProviderBase> {
    void injectMembers(T t);
}
