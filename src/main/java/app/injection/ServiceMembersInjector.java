/*
 * Single-method contract for filling dependencies into an Android Service subtype.
 */
package app.injection;

import android.app.Service;

public interface ServiceMembersInjector<T extends Service> {
    void injectMembers(T t);
}
