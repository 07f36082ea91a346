/*
 * Binds TourActivity's annotated fields to the views of its layout by id and connects two click
 * targets: the finish button calls onFinish and the whole tour layout calls onNext. unbind
 * reverses every assignment and listener, and may run only once.
 */
package com.jalmetix.zachranka.core.ui.tour;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.jalmetix.zachranka.core.helpers.ui.AutoBackgroundButton;

import hu.mentok.eletmento.R;

public class TourActivity_ViewBinding implements Unbinder {
	private TourActivity target;

	private View finishButtonView;
	private View nextView;

	public TourActivity_ViewBinding(final TourActivity activity, View source) {
		this.target = activity;

		// findRequiredViewAsType throws IllegalStateException when the id is missing from source
		// or the view has another type, so a layout that drops one of these ids fails at bind
		// time.
		activity.maskView = Utils.findRequiredViewAsType(source, R.id.layout_tour_maskview, "field 'maskView'", TourMaskView.class);
		activity.alarmControlTextView = Utils.findRequiredViewAsType(source, R.id.textview_tour_alarmcontrol, "field 'alarmControlTextView'", TextView.class);
		activity.alarmLocationButtonTextView = Utils.findRequiredViewAsType(source, R.id.textview_tour_alarmlocationbutton, "field 'alarmLocationButtonTextView'", TextView.class);
		activity.alarmTestModeButtonTextView = Utils.findRequiredViewAsType(source, R.id.textview_tour_alarmtestmodebutton, "field 'alarmTestModeButtonTextView'", TextView.class);
		activity.alarmNotificationsButtonTextView = Utils.findRequiredViewAsType(source, R.id.textview_tour_alarmnotificationsbutton, "field 'alarmNotificationsButtonTextView'", TextView.class);
		activity.profileTabBarItemTextView = Utils.findRequiredViewAsType(source, R.id.textview_tour_profiletabbaritem, "field 'profileTabBarItemTextView'", TextView.class);
		activity.locatorTabBarItemTextView = Utils.findRequiredViewAsType(source, R.id.textview_tour_locatortabbaritem, "field 'locatorTabBarItemTextView'", TextView.class);
		activity.welcomeTextView = Utils.findRequiredViewAsType(source, R.id.textview_tour_welcome, "field 'welcomeTextView'", TextView.class);
		// Click listener for the finish button
		this.finishButtonView = Utils.findRequiredView(source, R.id.button_tour_finish, "field 'finishButton' and method 'onFinish'");
		// castView reuses the view found just above, so finishButton and finishButtonView are the
		// same object.
		activity.finishButton = Utils.castView(this.finishButtonView, R.id.button_tour_finish, "field 'finishButton'", AutoBackgroundButton.class);
		// DebouncingOnClickListener ignores further clicks until a re-enable posted to the main
		// thread runs, so a quick double tap advances the tour only once.
		this.finishButtonView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				activity.onFinish();
			}
		});

		// Click listener for the whole tour layout
		this.nextView = Utils.findRequiredView(source,R.id.layout_tour, "method 'onNext'");
		this.nextView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				activity.onNext();
			}
		});
	}

	@Override
	public void unbind() {
		TourActivity target = this.target;
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		// target is cleared before the fields, so a second unbind fails on the null check above.
		this.target = null;

		target.maskView = null;
		target.alarmControlTextView = null;
		target.alarmLocationButtonTextView = null;
		target.alarmTestModeButtonTextView = null;
		target.alarmNotificationsButtonTextView = null;
		target.profileTabBarItemTextView = null;
		target.locatorTabBarItemTextView = null;
		target.welcomeTextView = null;
		target.finishButton = null;

		// Removing the listeners drops the anonymous classes, which hold the activity.
		this.finishButtonView.setOnClickListener(null);
		this.finishButtonView = null;
		this.nextView.setOnClickListener(null);
		this.nextView = null;
	}
}
