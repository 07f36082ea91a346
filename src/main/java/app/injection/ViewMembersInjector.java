/*
 * Single-method contract for filling dependencies into a BaseFragment subtype.
 */
package app.injection;

import base.BaseFragment;

public interface ViewMembersInjector<T extends BaseFragment> {
    void injectMembers(T t);
}
