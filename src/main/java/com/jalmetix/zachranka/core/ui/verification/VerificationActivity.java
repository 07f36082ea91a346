/*
 * The concrete verification screen. It builds its dependency component from the intent's
 * reregistering flag, which defaults to false, injects itself, keeps the component where fragments
 * can reach it, and sets the screen title.
 */
package com.jalmetix.zachranka.core.ui.verification;

import injection.ActivityComponent;

import app.AppComponentHolder;

import hu.mentok.eletmento.R;

public class VerificationActivity extends BaseVerificationActivity {

    @Override
    public void injectDependencies() {
        boolean reregistering = getIntent().getBooleanExtra("reregistering", false);
        ActivityComponent activityComponent = AppComponentHolder.getInstance().getAppComponent()
                .createVerification(new VerificationComponent.VerificationModule(this, reregistering));
        activityComponent.inject(this);
        this.activityComponent = activityComponent;
        // setTitle comes after inject because resourceProvider is null until then.
        // Activity.setTitle also calls onTitleChanged, which shows the text in the toolbar title
        // view if that view is bound.
        setTitle(resourceProvider.getString(reregistering ? R.string.verification_titleregistereduser : R.string.verification_title));
    }
}
