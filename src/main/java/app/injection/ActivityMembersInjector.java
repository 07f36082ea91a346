/*
 * Single-method contract for filling dependencies into an object of a ModuleBase subtype.
 */
package app.injection;

import base.ModuleBase;

public interface ActivityMembersInjector<T extends ModuleBase> {
    void injectMembers(T t);
}
