/*
 * Abstract splash screen that shows the app icon, headline and signed-in user details, and turns
 * presenter callbacks into navigation. After onCreate sets up the window and views, inject
 * attaches the presenter. The presenter then calls back showDialog, showMessage and setStep, and
 * later setLoadingVisible followed by one of openScreen, setButtonEnabled or showError. Both
 * buttons route through getSplashPresenter: alarm ends in setButtonEnabled(false), while start app
 * ends in openScreen when logged in or hideLoading otherwise. openScreen and hideLoading launch
 * the next screen and finish this one 1500 ms later.
 */
package com.jalmetix.zachranka.core.ui.splash;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalmetix.zachranka.core.helpers.ui.AutoBackgroundButton;
import com.jalmetix.zachranka.core.ui.alarm.AlarmActivity;
import com.jalmetix.zachranka.core.ui.chat.ChatActivity;
import com.jalmetix.zachranka.core.ui.tabbar.BaseTabBarActivity;
import com.jalmetix.zachranka.core.ui.verification.BaseVerificationActivity;
import com.wang.avi.AVLoadingIndicatorView;

import app.flags.FeatureFlags;

import hu.mentok.eletmento.R;

import resources.ResourceProvider;

import splash.SplashView;

import app.model3.DeepLinkParam;
import app.model3.DeepLinkTarget;

import base.BaseActivity;

import java.util.HashMap;

/**
 * T ties the subclass's presenter type to getSplashPresenter, and the activity itself is the
 * SplashView that presenter drives.
 */
public abstract class BaseSplashActivity<T extends SplashView> extends BaseActivity implements SplashView {
	@BindView(R.id.button_splash_alarm)
	AutoBackgroundButton alarmButton;
	@BindView(R.id.layout_splash_buttons)
	RelativeLayout buttonsLayout;
	@BindView(R.id.space_splash_appiconbottom)
	Space appIconBottomSpace;
	@BindView(R.id.space_splash_appnamebottom)
	Space appNameBottomSpace;
	@BindView(R.id.space_splash_headlinetop)
	Space headlineTopSpace;
	@BindView(R.id.space_splash_loadingindicatorbottom)
	Space loadingIndicatorBottomSpace;
	@BindView(R.id.imageview_splash_appicon)
	ImageView appIconImage;
	@BindView(R.id.textview_splash_appname)
	TextView appNameTextView;
	@BindView(R.id.textview_splash_headline)
	TextView headlineTextView;
	@BindView(R.id.textview_splash_userinfoname)
	TextView userInfoNameLabel;
	@BindView(R.id.textview_splash_userinfophone)
	TextView userInfoPhoneLabel;
	@BindView(R.id.layout_splash_loadingindicator)
	AVLoadingIndicatorView loadingIndicator;
	@BindView(R.id.layout_splash_userinfo)
	RelativeLayout userInfoLayout;
	
	/**
	 * Set by BaseSplashActivityMembersInjector and read in applyConfiguration, so it must be
	 * assigned before a configuration is applied.
	 */
	ResourceProvider navigator;

	/**
	 * Create an intent to show the splash
	 *
	 * @param context The calling context
	 * @return The creates intent
	 */
	public static Intent createIntent(Context context) {
		Intent intent = new Intent(context, SplashActivity.class);
		// NEW_TASK lets a non-activity context start the splash, and CLEAR_TOP removes activities
		// above an existing splash in the task instead of stacking another.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		return intent;
	}

	/**
	 * Starts the chat activity
	 */
	private void openChat(String text) {
		startActivity(ChatActivity.createIntent(this, text), getLaunchOptions().toBundle());
	}

	/**
	 * Starts the alarm activity
	 */
	private void openAlarm(boolean isOpenChat) {
		startActivity(AlarmActivity.createIntent(this, isOpenChat), getLaunchOptions().toBundle());
	}

	@Override
	public void showMessage(String message) {
		headlineTextView.setText(message);
	}

	@Override
	public void hideLoading() {
		// The presenter calls this from onStartAppClicked when the user is not logged in, so it
		// leaves the splash for the verification screen.
		startActivity(BaseVerificationActivity.createIntent(this, false), getLaunchOptions().toBundle());
		// finish is posted 1500 ms later on this thread's looper, or on the main looper if the
		// thread has none, rather than called at once.
		new Handler(Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper())
				.postDelayed(this::finish, 1500L);
	}

	@Override
	public void setButtonEnabled(boolean isOpenChat) {
		if (!isActive) {
			return;
		}
		// The HUD is dismissed before the alarm screen opens; the flag is true from the
		// presenter's delayed or event paths and false from the alarm button.
		progressHud.getHud().dismiss();
		// runOnUiThread keeps startActivity on the UI thread whichever thread the call arrives on.
		runOnUiThread(() -> openAlarm(isOpenChat));
	}

	/**
	 * Handles the configuration changes
	 *
	 * @param newConfig The new configuration
	 */
	@Override
	protected void applyConfiguration(Configuration newConfig) {
		super.applyConfiguration(newConfig);

		//Reduce the font scale at user app name if the system font size is bigger than the default setting
		if (navigator.getFontScale() > 1f) {
			// Dividing by the scale undoes the enlargement, e.g. a 30 px dimension at font scale
			// 1.5 is set as 20 px.
			appNameTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, navigator
					.getDimension(R.dimen.textsize_splash_appname) / navigator.getFontScale());
		}
	}

	@Override
	public int getLayoutResId() {
		return R.layout.activity_splash;
	}

	@Override
	public void showError(String text) {
		// The text is the deep-link URL or an event message from the presenter, handed to the chat
		// screen.
		runOnUiThread(() -> openChat(text));
	}

	@Override
	public void openScreen(DeepLinkTarget route, HashMap<DeepLinkParam, Object> params) {
		// The presenter passes its injected route and routeParams through unchanged.
		startActivity(BaseTabBarActivity.createIntentWithParams(this, route, params),
				getLaunchOptions().toBundle());
		new Handler(Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper())
				.postDelayed(this::finish, 1500L);
	}

	@Override
	public void showDialog(String name, String phone) {
		// Only called when the session is logged in; the phone arrives already formatted as an
		// international number.
		userInfoNameLabel.setText(name);
		userInfoPhoneLabel.setText(phone);
	}

	/**
	 * Handles button click
	 */
	@OnClick(R.id.button_splash_alarm)
	public void onAlarm() {
		getSplashPresenter().onAlarmClicked();
	}

	/**
	 * Sets the window background to the splash background, so no other colour shows around the
	 * layout.
	 */
	protected void setupBackground() {
		getWindow().setBackgroundDrawableResource(R.color.white);
	}

	/**
	 * Sets up the views
	 */
	protected void setupViews() {
		setupWindow();

		setupBackground();

		// GONE rather than INVISIBLE, so the hidden button takes no layout space.
		alarmButton.setVisibility(FeatureFlags.isAlarmHidden() ? View.GONE : View.VISIBLE);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Views are prepared before inject because attach immediately writes the headline, the
		// icon and, when logged in, the user labels.
		setupViews();

		// Attach the view to the presenter
		inject();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// detachView unregisters the presenter from EventBus, and every delayed presenter callback
		// checks isViewAttached, so none reach this destroyed activity.
		getSplashPresenter().detachView();
	}

	/**
	 * Handles on start app click
	 */
	@OnClick(R.id.button_splash_startapp)
	public void onStartApp() {
		getSplashPresenter().onStartAppClicked();
	}

	@Override
	public void setStep(int step) {
		// step is used as a drawable resource id; the presenter passes getIconResId().
		appIconImage.setImageResource(step);
	}

	/**
	 * Attaches the view to the presenter
	 */
	protected abstract void inject();

	/**
	 * inject, onAlarm, onStartApp and onDestroy all go through the presenter returned here.
	 */
	protected abstract BaseSplashPresenter<T> getSplashPresenter();
}
