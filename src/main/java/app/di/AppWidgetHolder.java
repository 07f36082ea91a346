/*
 * Abstract base that keeps an app widget provider of type T and a Context, both fixed when it is
 * constructed.
 */
package app.di;

import android.appwidget.AppWidgetProvider;
import android.content.Context;

public abstract class AppWidgetHolder<T extends AppWidgetProvider> {
    private final T widget;
    private final Context context;

    public AppWidgetHolder(T widget, Context context) {
        this.widget = widget;
        this.context = context;
    }
}
