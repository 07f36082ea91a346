/*
 * Standalone screen that hosts the alarm fragment in its own activity. createIntent stores the
 * "shouldActivateAlarm" extra. onCreate reads it back, passes it to BaseAlarmFragment.newInstance
 * and places the fragment in layout_alarm_container. injectDependencies stores the alarm
 * subcomponent as the activity component, and the fragment later fetches it to inject itself. The
 * other fields are plain screen state exposed through getters and setters.
 */
package com.jalmetix.zachranka.core.ui.alarm;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import app.AppComponentHolder;

import base.BaseActivity;

import hu.mentok.eletmento.R;

import injection.ActivityComponent;

import rescue.regions.Country;

public class AlarmActivity extends BaseActivity {


    FragmentManager fragmentManager;

    private boolean activateAlarm = false;

    private boolean standalone = false;

    /**
     * onCreate reads this extra with a default of false, so an intent built without this method
     * opens the screen without activating the alarm.
     */
    public static Intent createIntent(Context context, boolean activateAlarm) {
        Intent intent = new Intent(context, AlarmActivity.class);
        intent.putExtra("shouldActivateAlarm", activateAlarm);
        return intent;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_alarm;
    }

    @Override
    public void injectDependencies() {
        // The subcomponent is kept in activityComponent because AlarmFragment casts the activity
        // component to AlarmActivitySubcomponent when it is standalone; if the component is null
        // there, the fragment skips injection.
        AlarmActivitySubcomponent component = AppComponentHolder.getInstance().getAppComponent()
                .createAlarm(new AlarmActivitySubcomponent.AlarmActivityModule(this));
        component.injectProvider(this);
        activityComponent = component;
    }

    private Country country;

    public Country getCountry() {
        return country;
    }

    protected void initViews() {
        setupLayout();
    }

    public boolean getActivateAlarm() {
        return activateAlarm;
    }

    public boolean isStandalone() {
        return standalone;
    }

    public void setCountry(Country country) {
        this.country = country;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        // Nothing in this class assigns fragmentManager, so it must be set before this transaction
        // runs. The activateAlarm field is not filled from the extra here; the flag only travels
        // to the fragment.
        AlarmFragment alarmFragment = BaseAlarmFragment.newInstance(true, getIntent().getBooleanExtra("shouldActivateAlarm", false));
        fragmentManager.beginTransaction().replace(R.id.layout_alarm_container, alarmFragment).commit();
    }

    /**
     * Whether the location prompt was shown on this screen; the same flag as the tab bar's.
     */
    private boolean loaderShown = false;

    /**
     * Whether the setup prompt was shown on this screen; the same flag as the tab bar's.
     */
    private boolean successShown = false;

    public boolean isLoaderShown() {
        return loaderShown;
    }

    public void setLoaderShown(boolean loaderShown) {
        this.loaderShown = loaderShown;
    }

    public boolean isSuccessShown() {
        return successShown;
    }

    public void setSuccessShown(boolean successShown) {
        this.successShown = successShown;
    }

    public void setActivateAlarm(boolean activateAlarm) {
        this.activateAlarm = activateAlarm;
    }

    public void setStandalone(boolean standalone) {
        this.standalone = standalone;
    }
}
