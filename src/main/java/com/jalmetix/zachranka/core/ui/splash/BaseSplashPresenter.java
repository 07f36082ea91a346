package com.jalmetix.zachranka.core.ui.splash;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Keep;

import app.message.DefaultMessage;
import app.message.StringMessageH;

import com.jalmetix.zachranka.core.data.model.user.User;
import com.jalmetix.zachranka.core.helpers.analytics.AppAnalytics;

import splash.SplashView;

import app.alerts.AppData;

import app.format.PhoneNumberFormatter;

import app.model3.DeepLinkParam;
import app.model3.DeepLinkTarget;

import presenter.BasePresenter;

import resources.ResourceProvider;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Drives the splash flow. A logged-in user goes to the main screen; otherwise a pending alarm or
 * chat opens. Callbacks check that the view is still attached.
 */
public abstract class BaseSplashPresenter<T extends SplashView> extends BasePresenter<T> {

	protected DeepLinkTarget route;
	ResourceProvider navigator;
	AppData session;
	HashMap<DeepLinkParam, Object> routeParams;
	AppAnalytics analytics;
	protected boolean chatPending = false;
	protected boolean alarmPending = false;

	/**
	 * Called when the navigation splash interval has elapsed
	 */
	private void openMain() {
		if (!isViewAttached()) {
			return;
		}
		getView().openScreen(route, routeParams);
	}

	/**
	 * Called when the navigation splash interval has elapsed
	 */
	private void openAlarm() {
		if (!isViewAttached()) {
			return;
		}
		getView().setButtonEnabled(true);
	}

	/**
	 * Called when the navigation splash interval has elapsed
	 */
	private void openChat(String text) {
		if (!isViewAttached()) {
			return;
		}
		getView().showError(text);
	}

	/**
	 * Schedules the navigation depending on the current login status
	 */
	private void scheduleNavigation() {
		if (!isViewAttached()) {
			return;
		}
		// The same login check picks both the animation variant and the navigation branch.
		getView().setLoadingVisible(session.isLoggedIn());
		if (session.isLoggedIn()) {
			// Logged in: the main screen opens 1.5 seconds after scheduling, and pending alarm or
			// chat flags are ignored.
			new Handler(Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper())
					.postDelayed(this::openMain, 1500L);
		} else if (alarmPending) {
			// The flag is cleared before posting so a later schedule does not open the alarm
			// twice.
			alarmPending = false;
			new Handler(Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper())
					.postDelayed(this::openAlarm, 800L);
		} else {
			// Open chat in case of pending event
			String text = (String) routeParams.get(DeepLinkParam.URL);
			if (chatPending && text != null) {
				chatPending = false;
				new Handler(Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper())
						.postDelayed(() -> openChat(text), 800L);
			}
		}
	}

	/**
	 * Called from event bus
	 */
	private void openAlarmFromEvent() {
		if (!isViewAttached()) {
			return;
		}
		getView().setButtonEnabled(true);
	}

	/**
	 * Called from event bus
	 */
	private void openChatFromEvent(StringMessageH message) {
		if (!isViewAttached()) {
			return;
		}
		getView().showError(message.text);
	}

	/**
	 * Stops listening to events and detaches the view
	 */
	@Override
	public void detachView() {
		// Unregisters before the base detach so no event is delivered between the two steps.
		EventBus.getDefault().unregister(this);
		super.detachView();
	}

	/**
	 * Attach a view to this presenter
	 *
	 * @param view The view to attach
	 */
	public void attach(T view) {
		super.attachView(view);
		// Registration comes after the view attaches, so event handlers scheduled from here can
		// find a view.
		EventBus.getDefault().register(this);

		// Update the splash view
		User user = session.getUser();
		if (isViewAttached()) {
			if (session.isLoggedIn()) {
				// The user is read only for a logged-in session, and only then used.
				getView().showDialog(user.name(), PhoneNumberFormatter.toInternationalNumber(user.phone()));
			}
			getView().showMessage(getHeadline());
			getView().setStep(getIconResId());
		}
		// Navigation is scheduled 500 ms after attach, by which time the header content has been
		// set.
		new Handler(Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper())
				.postDelayed(this::scheduleNavigation, 500L);
	}

	/**
	 * Called from event bus
	 *
	 * @param message Ignored
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	@Keep
	public void onMessageEvent(DefaultMessage message) {
		// Any default message opens the alarm after 250 ms, if a view is still attached then.
		new Handler(Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper())
				.postDelayed(this::openAlarmFromEvent, 250L);
	}

	/**
	 * Handles alarm clicked
	 */
	public void onAlarmClicked() {
		if (!isViewAttached()) {
			return;
		}
		getView().setButtonEnabled(false);
	}

	/**
	 * Handles start app clicked
	 */
	public void onStartAppClicked() {
		// The start-app tap is tracked even when no view is attached.
		analytics.getOnboardingAnalytics().startAppClicked();
		if (!isViewAttached()) {
			return;
		}
		if (session.isLoggedIn()) {
			getView().openScreen(route, routeParams);
		} else {
			getView().hideLoading();
		}
	}

	/**
	 * Called from event bus
	 *
	 * @param message The posted message
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	@Keep
	public void onMessageEvent(StringMessageH message) {
		// Messages with null text are ignored.
		if (message.text != null) {
			new Handler(Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper())
					.postDelayed(() -> openChatFromEvent(message), 250L);
		}
	}

	/**
	 * Get the icon resource id
	 *
	 * @return The icon resource id
	 */
	protected abstract int getIconResId();

	/**
	 * Get the headline
	 *
	 * @return The headline
	 */
	protected abstract String getHeadline();
}
