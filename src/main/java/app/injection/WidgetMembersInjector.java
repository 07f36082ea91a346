/*
 * Single-method contract for filling dependencies into an AppWidgetProvider subtype.
 */
package app.injection;

import android.appwidget.AppWidgetProvider;

public interface WidgetMembersInjector<T extends AppWidgetProvider> {
    void injectMembers(T t);
}
