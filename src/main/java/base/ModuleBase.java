package base;

import android.app.Activity;
import android.os.Bundle;

/**
 * Base of the plain (non-AppCompat) activities that only do a job and finish, such as the widget
 * configuration: the activity injects its fields (injectComponent) before it is created.
 */
public abstract class ModuleBase extends Activity {

    public abstract void injectComponent();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injected before super.onCreate, so the fields are ready before any of the activity's
        // creation work runs.
        injectComponent();
        super.onCreate(savedInstanceState);
    }
}
