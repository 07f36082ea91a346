/*
 * Lists the notifications of the region held in AppRegionSettings. loadNotifications subscribes to
 * NotificationRepository.getNotifications on the main scheduler and passes the list to
 * showNotifications, which marks it displayed, fills the inner adapter and toggles the empty text.
 * Only one load runs at a time: a new load disposes the previous subscription, and onDestroy
 * disposes the last one. A row tap opens NotificationDetailActivity by primary key and region, and
 * RESULT_OK from the areas screen triggers a reload.
 */
package com.jalmetix.zachranka.core.ui.notifications;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalmetix.zachranka.core.ui.notificationareas.NotificationAreasActivity;
import com.jalmetix.zachranka.core.ui.notificationdetail.NotificationDetailActivity;

import java.util.ArrayList;
import java.util.List;

import app.AppComponentHolder;
import app.alerts.NotificationRepository;
import app.areas.LocalNotification;
import app.model3.AppRegionSettings;

import base.ActivityLauncher;
import base.BaseActivity;

import hu.mentok.eletmento.R;

import io.reactivex.rxjava3.disposables.Disposable;

import scheduling.AppSchedulers;

/**
 * The received notifications of the chosen region with the ones the server lists, newest first;
 * a tap opens the detail. The areas button opens the choice of alert areas, which stores and
 * syncs the choice itself; a saved choice reloads the list.
 */
public class NotificationsActivity extends BaseActivity {

    NotificationRepository repository;
    AppRegionSettings regionSettings;

    /**
     * An inner class, so its row clicks can call the activity's openNotification directly.
     */
    private final NotificationsAdapter adapter = new NotificationsAdapter();
    /**
     * Registered while the activity is being constructed, before onCreate runs.
     */
    private final ActivityLauncher<Intent, ActivityResult> areasLauncher = ActivityLauncher.register(this);
    private TextView emptyTextView;
    /**
     * Subscription of the latest load; null until the first load starts.
     */
    private Disposable loading;

    public static Intent createIntent(final Context context) {
        return new Intent(context, NotificationsActivity.class);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_notifications;
    }

    @Override
    public void injectDependencies() {
        final NotificationsComponent component = AppComponentHolder.getInstance().getAppComponent()
                .createNotifications(new NotificationsComponent.NotificationsModule(this));
        component.injectProvider(this);
        activityComponent = component;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        emptyTextView = findViewById(R.id.textview_notifications_empty);
        final RecyclerView itemsRecyclerView = findViewById(R.id.recyclerview_notifications_items);
        itemsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        itemsRecyclerView.setAdapter(adapter);
        findViewById(R.id.layout_notifications_back).setOnClickListener(v -> getOnBackPressedDispatcher().onBackPressed());
        findViewById(R.id.button_notifications_areas).setOnClickListener(v -> areasLauncher.launch(NotificationAreasActivity.createIntent(this), this::onAreasResult));
        loadNotifications();
    }

    private void loadNotifications() {
        // Disposing first keeps an earlier, slower load from overwriting a newer one, for example
        // when the areas screen returns while the first load is still running.
        if (loading != null) {
            loading.dispose();
        }
        // An error is shown as an empty list, so the screen shows its empty text instead of
        // failing.
        loading = repository.getNotifications(regionSettings.getAppRegion(), true)
                .observeOn(AppSchedulers.main())
                .subscribe(this::showNotifications, error -> showNotifications(new ArrayList<>()));
    }

    private void onAreasResult(final ActivityResult result) {
        // A cancelled areas screen keeps the current list without reloading.
        if (result.getResultCode() == RESULT_OK) {
            loadNotifications();
        }
    }

    @Override
    protected void onDestroy() {
        // Stops a running load so it cannot call showNotifications after the activity is
        // destroyed.
        if (loading != null) {
            loading.dispose();
        }
        super.onDestroy();
    }

    private void showNotifications(final List<LocalNotification> notifications) {
        // What the list shows counts as seen, also the alerts that its refresh has just brought
        repository.markDisplayed(notifications);
        adapter.setItems(notifications);
        // An empty result, including the one shown after a failed load, replaces the list with the
        // empty text.
        emptyTextView.setVisibility(notifications.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void openNotification(final LocalNotification notification) {
        // Key and region are the two values the detail screen needs to look the notification up
        // again.
        startActivity(NotificationDetailActivity.createIntent(this, notification.getPrimaryKey(), notification.region));
    }

    private class NotificationsAdapter extends RecyclerView.Adapter<NotificationViewHolder> {

        private final List<LocalNotification> items = new ArrayList<>();

        /**
         * Replaces all rows; the argument must not be null, because addAll would throw.
         */
        void setItems(final List<LocalNotification> notifications) {
            items.clear();
            items.addAll(notifications);
            notifyDataSetChanged();
        }

        @Override
        public NotificationViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
            final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notification, parent, false);
            final NotificationViewHolder holder = new NotificationViewHolder(view);
            view.setOnClickListener(v -> {
                // The position is read at click time because holders are reused; NO_POSITION,
                // while an update is pending, ignores the tap.
                final int position = holder.getBindingAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    openNotification(items.get(position));
                }
            });
            return holder;
        }

        @Override
        public void onBindViewHolder(final NotificationViewHolder holder, final int position) {
            final LocalNotification notification = items.get(position);
            holder.titleTextView.setText(notification.title);
            holder.messageTextView.setText(notification.message);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    /**
     * Static because it holds only the two text views and needs no reference to the activity.
     */
    private static class NotificationViewHolder extends RecyclerView.ViewHolder {
        final TextView titleTextView;
        final TextView messageTextView;

        NotificationViewHolder(final View itemView) {
            super(itemView);
            titleTextView = itemView.findViewById(R.id.textview_notification_title);
            messageTextView = itemView.findViewById(R.id.textview_notification_message);
        }
    }
}
