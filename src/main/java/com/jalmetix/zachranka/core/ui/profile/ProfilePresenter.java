/*
 * Feeds the profile view: on attach it subscribes to the default EventBus and pushes the stored
 * user's name and internationally formatted phone number to the view. Any SimpleMessageI event
 * posted while it is registered makes an attached view start verification. detachView unregisters
 * before dropping the view, so attach and detachView must alternate.
 */
package com.jalmetix.zachranka.core.ui.profile;

import androidx.annotation.Keep;

import com.jalmetix.zachranka.core.data.model.user.User;

import app.alerts.AppData;
import app.message.SimpleMessageI;
import app.format.PhoneNumberFormatter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import presenter.StyledPresenter;
import preferences.AppPreferences;

import views.ProfileView;

/**
 * Presenter with an {@link ProfileView}
 */
public class ProfilePresenter extends StyledPresenter<ProfileView> {

	/**
	 * userRepository and preferences are set by ProfilePresenterMembersInjector.
	 */
	AppData userRepository;
	AppPreferences preferences;

	public void attach(ProfileView view) {
		super.attachView(view);

		// EventBus rejects a second register of the same object, so attach must not run again
		// without detachView in between.
		EventBus.getDefault().register(this);

		refreshUser();
	}

	@Override
	public void detachView() {
		EventBus.getDefault().unregister(this);

		super.detachView();
	}

	public void clearVerificationRequestDate() {
		// Stores null under the request-date key; onRegisteredUser calls this just before starting
		// verification.
		preferences.put("com.jalmetix.zachranka.hu.verification.requestDate", null);
	}

	public void refreshUser() {
		// The user is read even when no view is attached, and the code assumes getUser
		// never returns null.
		User user = userRepository.getUser();
		if (isViewAttached()) {
			getView().showUserDetails(user.name(), PhoneNumberFormatter.toInternationalNumber(user.phone()));
		}
	}

	@Keep
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onMessageEvent(SimpleMessageI event) {
		// ThreadMode.MAIN delivers on the main thread; the attached check skips events when no
		// view is present.
		if (isViewAttached()) {
			getView().startVerification();
		}
	}
}
