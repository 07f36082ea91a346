package base;

import android.app.Service;

/**
 * Base of the app's services: the service injects its fields (inject) when it is created.
 */
public abstract class ProviderBase extends Service {

    public abstract void inject();

    @Override
    public void onCreate() {
        // Fields are set before onStartCommand or onBind can run.
        inject();
        super.onCreate();
    }
}
