package base;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.ActionBar;
import androidx.core.app.ActivityOptionsCompat;

import butterknife.ButterKnife;

import com.kaopiz.kprogresshud.KProgressHUD;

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
    public boolean isActive;

    /**
     * The screen's progress HUD; built on first use.
     */
    protected final ProgressHud progressHud = new ProgressHud();

    /**
     * True once setupLayout has set the layout, so a later call does not set it again.
     */
    private boolean layoutSet;

    @Override
    protected void attachBaseContext(Context newBase) {
        // The base context is wrapped before the activity builds its resources from it, so every
        // text of the screen loads in the app's chosen language.
        super.attachBaseContext(LanguageManager.wrapContext(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, which re-attaches fragments restored from saved state. Their
        // onAttach injection may read activityComponent, so it must already be set.
        injectDependencies();
        super.onCreate(savedInstanceState);
        setupLayout();
        // Runs after setupLayout, so the views bound by ButterKnife exist when sizes are adapted.
        applyConfiguration(getResources().getConfiguration());
    }

    @Override
    protected void onResume() {
        super.onResume();
        isActive = true;
    }

    @Override
    protected void onPause() {
        // Cleared before super.onPause, so anything run during the pause already sees the screen
        // as inactive.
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
     * Sets the layout of getLayoutResId, if any, and binds its views. onCreate calls it; the layout
     * is set once, so a screen's own later call does nothing.
     */
    protected void setupLayout() {
        int layoutResId = getLayoutResId();
        // With 0, ButterKnife.bind is not called either, so a screen that sets its own content
        // must bind its views itself.
        if (layoutResId != 0 && !layoutSet) {
            layoutSet = true;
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
        // The cast is unchecked: a wrong type fails with ClassCastException where the result is
        // assigned. It returns null until a subclass sets activityComponent.
        return (C) activityComponent;
    }

    /**
     * Options for screens started from this one.
     */
    public ActivityOptionsCompat getLaunchOptions() {
        return ActivityOptionsCompat.makeBasic();
    }

    /**
     * Sets up the screen's own views once its layout is set; nothing by default.
     */
    protected void initViews() {
    }

    /**
     * Lets the window draw the system bar backgrounds, so the screen's colours reach under the
     * status bar.
     */
    protected void setupWindow() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
    }

    /**
     * Shows the back (up) arrow in the action bar; the arrow goes back like the back key.
     */
    protected void initToolbar() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The up arrow goes through the back dispatcher, so back callbacks registered by the
        // screen or its fragments handle it as well. Returning true marks it handled.
        getOnBackPressedDispatcher().onBackPressed();
        return true;
    }

    /**
     * Fades this screen out; called right after finish().
     */
    protected void applyFinishTransition() {
        // fade_in animates the screen that comes back, fade_out this one.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    /**
     * The activity that hosts the screen's dialogs and starts its screens: the screen itself.
     */
    public BaseActivity getPresenter() {
        return this;
    }

    /**
     * Holds the screen's progress HUD.
     */
    public class ProgressHud {

        private KProgressHUD hud;

        public KProgressHUD getHud() {
            if (hud == null) {
                // Built on first use and bound to this activity.
                hud = KProgressHUD.create(BaseActivity.this);
            }
            return hud;
        }
    }
}
