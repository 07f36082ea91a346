/*
 * Single-method contract for filling dependencies into an object of a ServiceBase subtype.
 */
package app.injection;

import base.ServiceBase;

public interface HelperMembersInjector<T extends ServiceBase> {
    void injectMembers(T t);
}
