/*
 * Contract for injecting into a BaseActivity subtype; its one method is named injectProvider.
 */
package app.injection;

import base.BaseActivity;

public interface ProviderMembersInjector<T extends BaseActivity> {
    void injectProvider(T t);
}
