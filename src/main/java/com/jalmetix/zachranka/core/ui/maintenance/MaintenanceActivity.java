package com.jalmetix.zachranka.core.ui.maintenance;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import app.AppComponentHolder;
import base.BaseActivity;
import hu.mentok.eletmento.R;
import language.LanguageManager;
import maintenance.MaintenanceConfig;

/**
 * Shown while the app is in maintenance mode: the maintenance message of the current language,
 * as remote config gives it. The app switches back to the splash once the mode ends.
 */
public class MaintenanceActivity extends BaseActivity {

    @BindView(R.id.textview_maintenance_message)
    TextView messageTextView;

    /**
     * May be null; showMessage checks it before use.
     */
    MaintenanceConfig remoteConfig;

    /**
     * NEW_TASK lets the application context start it; CLEAR_TASK drops the screens below, which
     * cannot be used during maintenance.
     */
    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, MaintenanceActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        return intent;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_maintenance;
    }

    @Override
    public void injectDependencies() {
        MaintenanceActivityModule injector = AppComponentHolder.getInstance().getAppComponent()
                .createMaintenance(new MaintenanceActivityModule.ActivityWrapper(this));
        injector.injectProvider(this);
        activityComponent = injector;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate because it needs messageTextView already bound.
        showMessage();
    }

    /**
     * The message is stored per language under "general_maintenancemessage" plus the language
     * code; an empty message leaves the layout's default text.
     */
    private void showMessage() {
        // The language code is appended with no separator, so code "en" gives the key
        // "general_maintenancemessageen".
        String message = remoteConfig != null
                ? remoteConfig.getString("general_maintenancemessage" + LanguageManager.getCurrentLanguage().getCode())
                : null;
        // A null message (no config) and an empty one both leave the layout's default text.
        if (message != null && !message.isEmpty()) {
            messageTextView.setText(message);
        }
    }
}
