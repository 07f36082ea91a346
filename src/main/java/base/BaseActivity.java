package base;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityOptionsCompat;

import butterknife.ButterKnife;

import language.LanguageManager;

/**
 * Base of the app's screens. On create it injects the screen (injectDependencies), sets the
 * layout of getLayoutResId with its ButterKnife bindings, and lets the screen adapt to the
 * configuration (applyConfiguration), again whenever the configuration changes. Texts follow the
 * language chosen in the app.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * The screen's DI component or injector, kept for its fragments.
     */
    protected Object activityComponent;

    /**
     * True while the screen is in the foreground (between onResume and onPause), so results that
     * arrive later show no dialogs.
     */
    protected boolean isActive;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LanguageManager.wrapContext(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        injectDependencies();
        super.onCreate(savedInstanceState);
        setupLayout();
        applyConfiguration(getResources().getConfiguration());
    }

    @Override
    protected void onResume() {
        super.onResume();
        isActive = true;
    }

    @Override
    protected void onPause() {
        isActive = false;
        super.onPause();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        applyConfiguration(newConfig);
    }

    /**
     * The layout of the screen; 0 when the screen sets its content itself.
     */
    public int getLayoutResId() {
        return 0;
    }

    /**
     * Injects the screen's fields; runs first in onCreate, before the layout is set.
     */
    public void injectDependencies() {
    }

    /**
     * Sets the layout of getLayoutResId, if any, and binds its views.
     */
    protected void setupLayout() {
        int layoutResId = getLayoutResId();
        if (layoutResId != 0) {
            setContentView(layoutResId);
            ButterKnife.bind(this);
        }
    }

    /**
     * Adapts sizes to the configuration (font scale); called after the layout is set and on every
     * configuration change.
     */
    protected void applyConfiguration(Configuration configuration) {
    }

    /**
     * The screen's component, cast to the type the caller expects.
     */
    @SuppressWarnings("unchecked")
    public <C> C getActivityComponent() {
        return (C) activityComponent;
    }

    /**
     * Options for screens started from this one.
     */
    public ActivityOptionsCompat getLaunchOptions() {
        return ActivityOptionsCompat.makeBasic();
    }
}
