package base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Base of the app's broadcast receivers: each broadcast first injects the receiver's fields
 * (inject); subclasses call super.onReceive before their own work.
 */
public abstract class ServiceBase extends BroadcastReceiver {

    public abstract void inject(Context context);

    @Override
    public void onReceive(Context context, Intent intent) {
        // Only injects. A receiver declared in the manifest gets a new instance per broadcast, so
        // injection repeats each time.
        inject(context);
    }
}
