/*
 * Base screen that shows a two-column grid of info tiles plus a warning-alerts tile, fed by
 * InfoPresenter. On view creation it sets up the grid and attaches to the presenter, which pushes
 * tiles through showItems and the newest active alert through showInfo. A short delay later it
 * sends an accessibility event on the headline. Tile clicks reach the presenter through
 * InfoAdapter and come back as showDialog for URL items, while the warning tile opens the
 * notifications screen directly. The presenter is detached in onDestroyView, before the superclass
 * tears the view down.
 */
package com.jalmetix.zachranka.core.data.model.ui.info;

import app.areas.LocalNotification;

import android.content.ActivityNotFoundException;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseActivity;
import base.BaseFragment;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.jalmetix.zachranka.core.ui.notifications.NotificationsActivity;

import decorations.GridSpacingDecoration;

import app.report.DialogFactory;

import hu.mentok.eletmento.R;

import intents.EmailIntentFactory;

import com.jalmetix.zachranka.core.helpers.analytics.AppAnalytics;

import items.InfoListItem;

import java.util.List;

import javax.inject.Inject;

import app.info.MoreInfoFragment;

import resources.ResourceProvider;

import app.enums.NoticeCategory;

import app.info.di.InfoView;

public abstract class BaseInfoFragment extends BaseFragment implements InfoView {

  public static MoreInfoFragment createHelper() {
    return new MoreInfoFragment();
  }
  @Inject
  InfoPresenter presenter;

  @Inject
  ResourceProvider resourceHelper;

  @Inject
  InfoAdapter infoAdapter;

  @Inject
  EmailIntentFactory intentFactory;

  @Inject
  protected AppAnalytics analytics;

  @BindView(R.id.textview_info_headline)
  TextView headlineTextView;

  @BindView(R.id.recycler_info)
  RecyclerView infoRecycler;

  /**
   * Holds only the warning-alerts tile, and applyConfiguration resizes every layout in this list.
   */
  @BindViews({ R.id.layout_info_warningalerts })
  List<LinearLayout> gridTileLayouts;

  @BindView(R.id.textview_info_warningalertstitle)
  TextView warningAlertsTitleTextView;

  @BindView(R.id.layout_info_warningalertscontent)
  LinearLayout layoutWarningAlertsContent;

  @BindView(R.id.layout_info_warningalertscontentempty)
  RelativeLayout layoutWarningAlertsContentEmpty;

  /**
   * Every resume has the presenter reload the tiles and, when due, the alerts.
   */
  @Override public void onResume() {
    super.onResume();
    presenter.onViewResumed();
  }

  private void configureGrid() {
    // getPresenter() returns the host activity, which serves here as the layout manager's Context.
    infoRecycler.setLayoutManager(new GridLayoutManager(getPresenter(), 2));
    infoRecycler.setAdapter(infoAdapter);
    // Gaps are twice the tile margin on both axes; an 8px margin gives 16px gaps.
    infoRecycler.addItemDecoration(new GridSpacingDecoration(
        resourceHelper.getDimensionPixelSize(R.dimen.margin_gridtilelayout) * 2,
        resourceHelper.getDimensionPixelSize(R.dimen.margin_gridtilelayout) * 2
    ));
  }

  @Override protected void applyConfiguration(Configuration newConfig) {
    super.applyConfiguration(newConfig);
    for (LinearLayout gridTileLayout : gridTileLayouts) {
      LinearLayout.LayoutParams layoutGrid = (LinearLayout.LayoutParams) gridTileLayout.getLayoutParams();
      // Height grows with the font scale but never drops below the base dimension. fontScale 1.3
      // gives 1.3 times the height, and 0.85 is raised to 1.0; the result is truncated to int.
      layoutGrid.height =
          (int) (requireContext().getResources().getDimension(R.dimen.height_gridtilelayout) * Math.max(newConfig.fontScale,
              1.0));
      gridTileLayout.setLayoutParams(layoutGrid);
    }
  }

  @Override public int getLayoutResId() {
    return R.layout.fragment_info;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // The grid is set up before attachView, because attaching makes the presenter call showItems
    // and showInfo on this view at once.
    configureGrid();
    presenter.attachView(this);
    // Uses the current thread's looper when it has one, else the main looper. announceHeadline's
    // null check covers the view being unbound by the time the post runs.
    new Handler(Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper())
        .postDelayed(this::announceHeadline, 750);
  }

  // Sends a focus accessibility event (8) for the headline.
  private void announceHeadline() {
    if (headlineTextView != null) {
      headlineTextView.sendAccessibilityEvent(8);
    }
  }

  @Override
  public void showDialog(String url, String name) {
    analytics.getFirstAidAnalytics().infoOpened(name);
    try {
      startActivity(intentFactory.createUrlIntent(url));
    } catch (ActivityNotFoundException e) {
      DialogFactory.createDialog(getActivity())
          .title(R.string.general_alertwebbrowsernotfound)
          .content(R.string.general_alertwebbrowsernotfoundmessage)
          .positiveText(R.string.general_alertactionok)
          .show();
    }
  }

  @Override
  public void showItems(List<InfoListItem> infoItems) {
    infoAdapter.setItems(infoItems);
  }

  /**
   * Reached through the view binding's debounced click listener on the warning tile.
   */
  @OnClick(R.id.layout_info_warningalerts)
  public void onWarningAlerts() {
    analytics.getFirstAidAnalytics().infoItemOpened(NoticeCategory.WARNING_ALERTS);
    startActivity(NotificationsActivity.createIntent(getActivity()));
  }

  @Override
  public void showInfo(LocalNotification localNotification) {
    // A null notification means no active alert, so the empty-state layout replaces the content.
    if (localNotification != null) {
      // toUpperCase() here uses the device's default locale.
      warningAlertsTitleTextView.setText(localNotification.getTitle().toUpperCase());
      layoutWarningAlertsContent.setVisibility(View.VISIBLE);
      layoutWarningAlertsContentEmpty.setVisibility(View.GONE);
    } else {
      layoutWarningAlertsContent.setVisibility(View.GONE);
      layoutWarningAlertsContentEmpty.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public BaseActivity getPresenter() {
    return (BaseActivity) getActivity();
  }

  /**
   * The presenter is detached first, so it unregisters from the event bus and disposes its loader
   * before the superclass tears down the view.
   */
  @Override public void onDestroyView() {
    presenter.detachView();
    super.onDestroyView();
  }
}
