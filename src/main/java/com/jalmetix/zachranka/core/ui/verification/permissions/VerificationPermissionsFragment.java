/*
 * Shows the onboarding list of app permissions, relays taps to VerificationPermissionsPresenter
 * and shows the dialogs the presenter asks for. The presenter sends rows through showPermissions
 * into the injected PermissionsAdapter, and the adapter reports taps back through
 * onPermissionClick. Dialog buttons then either ask the presenter to request the permission or
 * open a system settings screen. The recycler is set up before the fragment is attached to the
 * presenter. Continue logs the selected permissions and hands navigation to VerificationActivity.
 */
package com.jalmetix.zachranka.core.ui.verification.permissions;

import com.jalmetix.zachranka.core.helpers.analytics.AppAnalytics;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.model3.AppPermission;

import app.report.DialogFactory;

import com.afollestad.materialdialogs.MaterialDialog;

import com.afollestad.materialdialogs.DialogAction;

import app.items.PermissionItem;

import com.jalmetix.zachranka.core.ui.permissions.PermissionsAdapter;
import com.jalmetix.zachranka.core.ui.verification.VerificationActivity;
import com.jalmetix.zachranka.core.ui.verification.VerificationActivityComponent;
import com.jalmetix.zachranka.core.ui.verification.VerificationComponent;

import hu.mentok.eletmento.R;

import java.util.List;

import permissionsscreen.VerificationPermissionsPresenter;

import permissionsscreen.VerificationPermissionsView;

import location2.LocationTracker;

import base.BaseActivity;

import base.BaseFragment;

public class VerificationPermissionsFragment extends BaseFragment
		implements VerificationPermissionsView, PermissionsAdapter.OnPermissionClickListener
{

	@BindView(R.id.textview_verificationpermissions_headline)
	TextView headlineTextView;

	@BindView(R.id.recycler_verificationpermissions)
	RecyclerView permissionsRecycler;

	/**
	 * Injected rather than created here. setupRecycler gives it to the recycler and registers this
	 * fragment as its click listener.
	 */
	PermissionsAdapter adapter;

	VerificationPermissionsPresenter presenter;
	AppAnalytics events;

	/**
	 * Passed to AppPermission.getSettingsIntent to build a permission-specific settings intent.
	 * When that returns null, openAppSettings uses the app-details screen instead.
	 */
	LocationTracker permissionIntentFactory;

	/**
	 * The null check lets the delayed call from onStart do nothing after the view binding has
	 * cleared headlineTextView.
	 */
	private void announceHeadline() {
		if (headlineTextView != null) {
			headlineTextView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
		}
	}

	public static VerificationPermissionsFragment newInstance() {
		return new VerificationPermissionsFragment();
	}

	@Override
	public void onStart() {
		super.onStart();

		// The presenter is told about every start before the delayed accessibility post is
		// scheduled.
		presenter.onStart();

		// Move accessibility focus to the headline once the screen has settled
		new Handler(Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper())
			.postDelayed(this::announceHeadline, 750);
	}

	@Override
	public int getLayoutResId() {
		return R.layout.fragment_verificationpermissions;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// Runs before attachView, so the adapter is already on the recycler when the presenter
		// first has the view.
		setupRecycler();

		presenter.attachView(this);
	}

	@Override
	public void injectDependencies() {
		// The cast assumes the host's component is a VerificationActivityComponent. A null
		// component skips injection and leaves presenter, adapter, events and
		// permissionIntentFactory null, which the later lifecycle calls do not guard against.
		VerificationComponent component = ((VerificationActivityComponent)this.getBaseActivity().getActivityComponent());
		if (component!=null) component
			.permissionsSubcomponent(new VerificationPermissionsSubcomponent
				.VerificationPermissionsFragmentModule(this))
			.injectMembers(this);
	}

	@Override
	public void onPermissionClick(PermissionsAdapter adapter, PermissionItem item) {
		// Only the item's setting is handed to the presenter, not the item itself.
		presenter.onPermissionSelected(item.getSetting());
	}

	@OnClick
	public void onContinue() {
		// Logs the permissions the presenter reports as selected before VerificationActivity moves
		// the flow on.
		events.getOnboardingAnalytics().permissionsShown(presenter.getSelectedPermissions());

		((VerificationActivity)getBaseActivity()).goToPermissions();
	}

	/**
	 * Returns this fragment as a plain Fragment for callers that need the Fragment type rather
	 * than the view interface.
	 */
	public Fragment getFragment() {
		return this;
	}

	@Override
	public void showPermissions(List<PermissionItem> items) {
		adapter.setItems(items);
	}

	@Override
	public void showRationaleDialog(final AppPermission permission) {
		// Dialogs need an attached activity, so the call is dropped when the fragment is not
		// added.
		if (!this.isAdded()) return;

		// Only permissions whose isBackgroundRequired returns true get a rationale dialog; for the
		// rest nothing is shown and nothing is requested here.
		if (!permission.isBackgroundRequired()) {
			return;
		}

		// Only the positive button has a handler, which asks the presenter to request the
		// permission; the cancel button has none.
		DialogFactory.createDialog(getBaseActivity())
			.title(permission.getConsentTitleRes())
			.content(permission.getConsentMessageRes())
			.positiveText(R.string.general_alertactionallow)
			.negativeText(R.string.general_alertactioncancel)
			.onPositive((dialog, which) -> this.onRequestClicked(permission, dialog, which))
			.show();
	}

	@Override
	public void showDeniedDialog(final AppPermission permission) {
		if (!this.isAdded()) return;

		DialogFactory.createDialog(getBaseActivity())
			.title(permission.getTitleRes())
			.content(permission.getAlertResolveRes())
			.positiveText(R.string.general_alertactionsettings)
			.onPositive((dialog, which) -> this.onDeniedSettingsClicked(permission, dialog, which))
			.negativeText(R.string.general_alertactioncancel)
			.show();
	}

	@Override
	public void showPermanentlyDeniedDialog(final AppPermission permission) {
		if (!this.isAdded()) return;

		// Same structure as showDeniedDialog but with the revoke text; both positive buttons lead
		// to openAppSettings.
		DialogFactory.createDialog(getBaseActivity())
			.title(permission.getTitleRes())
			.content(permission.getRevokeRes())
			.positiveText(R.string.general_alertactionsettings)
			.onPositive((dialog, which) -> this.onPermanentlyDeniedSettingsClicked(permission, dialog, which))
			.negativeText(R.string.general_alertactioncancel)
			.show();
	}

	/**
	 * Needs both the bound recycler and the injected adapter, so it runs from onViewCreated after
	 * binding and injection have happened.
	 */
	private void setupRecycler() {
		permissionsRecycler.setLayoutManager(new LinearLayoutManager(getBaseActivity()));
		permissionsRecycler.setAdapter(adapter);
		adapter.setOnPermissionClickListener(this);
	}

	private void openAppSettings(AppPermission permission) {
		if (!this.isAdded()) return;

		// The app-details screen for package hu.mentok.eletmento is the fallback both when the
		// permission supplies no intent and when its intent has no handler.
		Intent defaultIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
		defaultIntent.setData(Uri.parse("package:hu.mentok.eletmento"));
		Intent intent = permission.getSettingsIntent(permissionIntentFactory);
		if (intent==null) intent = defaultIntent;

		// If the chosen intent has no handler, the app-details intent is tried; if that also
		// fails, the exception is swallowed and nothing opens. When the intent already is
		// defaultIntent, it is tried twice.
		try {
			startActivity(intent);
		} catch (ActivityNotFoundException e) {
			try {
				startActivity(defaultIntent);
			} catch (ActivityNotFoundException e2) {
				//nothing
			}
		}
	}

	/**
	 * Positive action of the rationale dialog: it hands the permission to the presenter to
	 * request.
	 */
	private void onRequestClicked(AppPermission permission, MaterialDialog dialog, DialogAction which) {
		presenter.requestPermission(permission);
	}

	/**
	 * Both denied dialogs end in openAppSettings; the two handlers differ only in which dialog
	 * calls them.
	 */
	private void onDeniedSettingsClicked(AppPermission permission, MaterialDialog dialog, DialogAction which) {
		openAppSettings(permission);
	}

	private void onPermanentlyDeniedSettingsClicked(AppPermission permission, MaterialDialog dialog, DialogAction which) {
		openAppSettings(permission);
	}

	@Override
	public void onDestroyView() {
		// Notifies the presenter before the views are torn down; this screen calls onDestroy where
		// the next-steps screen calls detachView.
		presenter.onDestroy();
		super.onDestroyView();
	}

	@Override
	public BaseActivity getBaseActivity() {
		return (BaseActivity) this.getActivity();
	}
}
