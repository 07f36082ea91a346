/*
 * Concrete profile tab: it adds report-problem and settings tiles to the base screen, injects
 * itself through the tab bar activity's component, and resizes the four tile rows to follow the
 * system font scale.
 */
package com.jalmetix.zachranka.core.ui.profile;

import android.content.res.Configuration;
import android.widget.LinearLayout;

import butterknife.BindViews;
import butterknife.OnClick;

import app.enums.ProfileSection;

import com.jalmetix.zachranka.core.ui.reportproblem.ReportProblemActivity;
import com.jalmetix.zachranka.core.ui.settings.BaseSettingsActivity;
import com.jalmetix.zachranka.core.ui.tabbar.TabBarActivityComponent;

import java.util.List;

import hu.mentok.eletmento.R;
import resources.ResourceProvider;

public class ProfileFragment extends BaseProfileFragment {

	/**
	 * Four row layouts resized together in applyConfiguration; layout_profile_user is also the
	 * base class's user tile.
	 */
	@BindViews({R.id.layout_profile_user, R.id.layout_profile_personalinfonextofkincontact, R.id.layout_profile_medicalinfotemporaryinfo, R.id.layout_profile_reportproblemsettings}) List<LinearLayout> gridTileLayouts;
	/**
	 * Read only in applyConfiguration, and null unless injection ran.
	 */
	ResourceProvider resources;

	public static ProfileFragment newInstance() {
		return new ProfileFragment();
	}

	@Override
	public void injectDependencies() {
		// The cast throws ClassCastException if the host activity's component is of another type.
		TabBarActivityComponent component = (TabBarActivityComponent) getBaseActivity().getActivityComponent();

		// With a null component nothing is injected, leaving presenter, analytics and resources
		// null for every method that uses them.
		if (component != null) {
			component.profileSubcomponent(new ProfileFragmentSubcomponent.ProfileFragmentSubcomponentFactory(this))
					  .injectMembers(this);
		}
	}

	@Override
	protected void applyConfiguration(Configuration newConfig) {
		super.applyConfiguration(newConfig);

		// Grow the tiles with the font scale, never shrink them below their default height
		for (LinearLayout gridTileLayout : gridTileLayouts) {
			// The cast requires each tile's parent to be a LinearLayout.
			LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) gridTileLayout.getLayoutParams();
			// Example: a 120 px default height and fontScale 1.3 give 156 px, while fontScale 0.85
			// keeps 120 px; the int cast truncates any fraction.
			params.height = (int) (resources.getDimensionPixelSize(R.dimen.height_gridtilelayout) * Math.max(newConfig.fontScale, 1.0));

			gridTileLayout.setLayoutParams(params);
		}
	}

	@OnClick
	public void onReportProblem() {
		analytics.getFirstAidAnalytics().profileOpened(ProfileSection.REPORT_PROBLEM);
		startActivity(ReportProblemActivity.createIntent(getActivity()));
	}

	@OnClick
	public void onSettings() {
		analytics.getFirstAidAnalytics().profileOpened(ProfileSection.SETTINGS);
		startActivity(BaseSettingsActivity.createIntent(getActivity()));
	}
}
