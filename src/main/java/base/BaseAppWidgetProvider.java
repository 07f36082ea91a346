package base;

import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;

/**
 * Base of the app's home-screen widget providers: the provider injects its fields
 * (injectComponent) each time it receives a broadcast, before the widget callbacks run.
 */
public abstract class BaseAppWidgetProvider extends AppWidgetProvider {

    public abstract void injectComponent(Context context);

    @Override
    public void onReceive(Context context, Intent intent) {
        // Injected before super.onReceive, which dispatches to onUpdate and the other widget
        // callbacks that use the injected fields.
        injectComponent(context);
        super.onReceive(context, intent);
    }
}
