/*
 * Shows one stored notification, identified by the primary key and region put into the intent by
 * createIntent. onCreate looks it up in NotificationRepository and closes at once when it is not
 * found. Otherwise it marks the notification displayed and fills the title, date, message and URL
 * button. openUrl hands the link to an app that can view it and shows a dialog when there is none.
 */
package com.jalmetix.zachranka.core.ui.notificationdetail;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.TextView;

import java.util.Collections;

import app.AppComponentHolder;
import app.alerts.NotificationRepository;
import app.areas.LocalNotification;
import app.model3.AppRegion;
import app.report.DialogFactory;

import base.BaseActivity;

import hu.mentok.eletmento.R;

/**
 * One notification: title, date and message, and a button to its web page when it has one. The
 * notification is looked up by its primary key in the region it came from, and counts as seen.
 */
public class NotificationDetailActivity extends BaseActivity {

    /**
     * Assigned by NotificationDetailActivity_MembersInjector before onCreate uses it.
     */
    NotificationRepository repository;

    /**
     * The extra keys must match the ones onCreate reads; the region is stored as a Serializable
     * and cast back there.
     */
    public static Intent createIntent(final Context context, final String primaryKey, final AppRegion region) {
        final Intent intent = new Intent(context, NotificationDetailActivity.class);
        intent.putExtra("primaryKey", primaryKey);
        intent.putExtra("region", region);
        return intent;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_notificationdetail;
    }

    @Override
    public void injectDependencies() {
        final NotificationDetailComponent component = AppComponentHolder.getInstance().getAppComponent()
                .createNotificationDetail(new NotificationDetailComponent.NotificationDetailModule(this));
        component.injectProvider(this);
        activityComponent = component;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(R.id.layout_notificationdetail_back).setOnClickListener(v -> getOnBackPressedDispatcher().onBackPressed());

        final String primaryKey = getIntent().getStringExtra("primaryKey");
        final AppRegion region = (AppRegion) getIntent().getSerializableExtra("region");
        // A missing region extra falls back to AppRegion.getDefault(), so the lookup always gets a
        // region.
        final LocalNotification notification = repository.findNotificationByKey(primaryKey, region != null ? region : AppRegion.getDefault());
        if (notification == null) {
            // Without a notification the screen closes before any view is filled or anything is
            // marked as displayed.
            finish();
            return;
        }
        // Seen now: the badges count only alerts not yet displayed.
        repository.markDisplayed(Collections.singletonList(notification));

        final TextView titleTextView = findViewById(R.id.textview_notificationdetail_title);
        final TextView dateTextView = findViewById(R.id.textview_notificationdetail_date);
        final TextView messageTextView = findViewById(R.id.textview_notificationdetail_message);
        final View urlButton = findViewById(R.id.button_notificationdetail_url);
        titleTextView.setText(notification.title);
        // Date and time in the device's locale formats, joined by a space; a notification without
        // fireDate leaves the field empty.
        dateTextView.setText(notification.fireDate != null ? DateFormat.getDateFormat(this).format(notification.fireDate) + " " + DateFormat.getTimeFormat(this).format(notification.fireDate) : null);
        messageTextView.setText(notification.message);
        final String url = notification.url;
        // A null or empty URL hides the button, so its click listener, though still set, cannot be
        // reached.
        urlButton.setVisibility(url != null && !url.isEmpty() ? View.VISIBLE : View.GONE);
        urlButton.setOnClickListener(v -> openUrl(url));
    }

    private void openUrl(final String url) {
        // When no installed app handles ACTION_VIEW for the link, startActivity throws
        // ActivityNotFoundException, and a dialog is shown instead of a crash.
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (final ActivityNotFoundException e) {
            DialogFactory.createDialog(this)
                    .title(R.string.general_alertwebbrowsernotfound)
                    .content(R.string.general_alertwebbrowsernotfoundmessage)
                    .positiveText(R.string.general_alertactionok)
                    .show();
        }
    }
}
