/*
 * Common base for the place-map screen. It holds the title and the my-location button, attaches
 * the injected presenter as this view in onCreate and detaches it in onDestroy. It forwards back
 * taps, my-location taps and title changes. The presenter must already be set by the time
 * super.onCreate returns, since it is used right after. Selecting a place opens the detail screen
 * for that place.
 */
package com.jalmetix.zachranka.core.ui.poimap;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.accessibility.AccessibilityEvent;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalmetix.zachranka.core.ui.poidetail.PoiDetailActivity;

import base.BaseActivity;
import app.model2.Place;
import app.poimap.PoiMapPresenter;
import app.poimap.PoiMapView;

import resources.ResourceProvider;

import hu.mentok.eletmento.R;

public abstract class BasePoiMapActivity extends BaseActivity implements PoiMapView {
	@BindView(R.id.button_poimap_mylocation)
	ImageView myLocationButton;
	/// View that can be selected when talkback used for accessibility
	@BindView(R.id.textview_poimap_title)
	TextView titleTextView;
	PoiMapPresenter presenter;
	ResourceProvider resourceHelper;
	
	/**
	 * Sends a focus accessibility event from the title, so talkback announces the new title.
	 */
	private void requestTitleFocus() {
		// The null check covers a delayed call that arrives while the view field is not set.
		if (titleTextView != null) {
			titleTextView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
		}
	}
	
	@OnClick
	public void onBack() {
		// Goes through the dispatcher so any registered back callbacks run, just as for the system
		// back key.
		getOnBackPressedDispatcher().onBackPressed();
	}
	
	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		presenter.attach(this);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		presenter.detachView();
	}
	
	@OnClick
	public void onMyLocation() {
		presenter.navigateToPoi();
	}
	
	@Override
	public void setTitle2(final String title) {
		setTitle(title);
		titleTextView.setText(title);
		// Posts on the current thread's looper, or on the main looper if this thread has none.
		final Handler handler = new Handler(Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper());
		// The focus event is sent 750 ms later rather than at once; each call posts its own event,
		// so quick repeated calls send several.
		handler.postDelayed(this::requestTitleFocus, 750);
	}
	
	@Override
	public void showPoi(final Place place) {
		Intent intent = PoiDetailActivity.newIntent(this, place);
		startActivity(intent);
	}
	
	@Override
	public BaseActivity getPresenter() {
		// Returns this activity itself, not the presenter field.
		return this;
	}
	
	@Override
	protected void applyConfiguration(final Configuration newConfig) {
		super.applyConfiguration(newConfig);
		// The title size is the smaller of the normal title size and the maximum size divided by
		// fontScale. For example, with 20 px and 24 px it stays 20 at fontScale 1.0, and becomes
		// min(20, 12) = 12 at fontScale 2.0.
		titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				Math.min(resourceHelper.getDimension(R.dimen.textsize_toolbar_title), resourceHelper.getDimension(R.dimen.textsize_toolbar_titlemax) / newConfig.fontScale));
	}
}
