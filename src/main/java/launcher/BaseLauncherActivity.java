package launcher;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Pair;

import com.jalmetix.zachranka.core.ui.splash.SplashActivity;

import java.util.HashMap;

import app.model3.DeepLinkParam;
import app.model3.DeepLinkTarget;

import base.BaseActivity;

/**
 * The entry screen: it shows nothing itself, reads where the start intent points (parseIntent)
 * and hands that route to the splash screen, then finishes.
 */
public abstract class BaseLauncherActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Pair<DeepLinkTarget, HashMap<DeepLinkParam, Object>> route = parseIntent(getIntent());
        // Without a deep link the default target opens with no parameters, so the splash screen
        // always gets a route.
        startActivity(route != null
                ? SplashActivity.createRouteIntent(this, route.first, route.second)
                : SplashActivity.createRouteIntent(this, DeepLinkTarget.getDefault(), new HashMap<>()));
        // Finished at once, so going back from the next screen does not return to this empty
        // activity.
        finish();
    }

    /**
     * The screen a deep link (an app URI such as ".../alarm") points to, or null when the intent
     * carries none.
     */
    protected Pair<DeepLinkTarget, HashMap<DeepLinkParam, Object>> parseIntent(final Intent intent) {
        Uri uri = intent != null ? intent.getData() : null;
        // A URI without a host cannot name a target.
        if (uri == null || uri.getHost() == null) {
            return null;
        }
        DeepLinkTarget target = DeepLinkTarget.fromUri(uri);
        // The parameter map is always empty here. An unknown target gives null, and with it the
        // default route.
        return target != null ? new Pair<>(target, new HashMap<>()) : null;
    }
}
