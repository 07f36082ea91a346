/*
 * Builds the first aid menu screen: nine topic tiles, interactive help, a metronome button and a
 * back button, with views and click handlers wired by BaseFirstAidFragment_ViewBinding and
 * dependencies set by FragmentFieldInjector. Tapping a tile first logs an analytics event for that
 * topic and then starts an activity with the topic's type key. The presenter is attached in
 * onViewCreated, calls back through the FirstAidView methods (openFirstAidInfo, setToolbarVisible,
 * openResuscitationHelp) and is stopped in onDestroyView. The injected fields must be set before
 * the view is created, because onViewCreated and applyConfiguration use them directly.
 */
package com.jalmetix.zachranka.core.ui.firstaid;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import base.BaseActivity;
import base.BaseFragment;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.jalmetix.zachranka.core.helpers.ui.GridTileLayout;

import deprecated.com.jalmetix.zachranka.firstAid.FirstAidInfoActivity;
import deprecated.com.jalmetix.zachranka.firstAid.FirstAidInfoListActivity;
import deprecated.com.jalmetix.zachranka.firstAid.InteractiveHelpDecisionActivity;
import deprecated.com.jalmetix.zachranka.firstAid.InteractiveHelpSingleButtonActivity;

import firstaid.FirstAidFragment;
import firstaid.FirstAidPresenter;
import firstaid.FirstAidView;

import app.firstaid.FirstAidStep;
import app.firstaid.FirstAidTopic;

import hu.mentok.eletmento.R;

import java.util.List;

import resources.ResourceProvider;

public abstract class BaseFirstAidFragment extends BaseFragment implements FirstAidView {
    /**
     * The nine topic tiles. The same views are also bound one by one as click targets; this list
     * is only used to refresh every tile when the configuration changes.
     */
    @BindViews({R.id.layout_firstaid_unconsciousness, R.id.layout_firstaid_choking, R.id.layout_firstaid_bleeding, R.id.layout_firstaid_seriousillnesses, R.id.layout_firstaid_poisoning, R.id.layout_firstaid_hypothermia, R.id.layout_firstaid_injury, R.id.layout_firstaid_burns, R.id.layout_firstaid_electricinjuries})
    List<GridTileLayout> gridTileLayouts;

    /**
     * The three rows that hold the tiles. Their heights are scaled down in applyConfiguration when
     * the font scale is larger than normal.
     */
    @BindViews({R.id.layout_firstaid_rowfirst, R.id.layout_firstaid_rowsecond, R.id.layout_firstaid_rowthird})
    List<LinearLayout> optionsRows;

    @BindView(R.id.textview_firstaid_headline)
    TextView headlineTextView;

    @BindView(R.id.textview_firstaid_title)
    TextView titleTextView;

    @BindView(R.id.layout_firstaid_toolbar)
    Toolbar toolbar;

    /**
     * Chooses which text view gets accessibility focus in announceHeadline: the title when true,
     * the headline when false. FragmentFieldInjector sets it.
     */
    boolean showTitle;
    ResourceProvider screenHelper;
    com.jalmetix.zachranka.core.helpers.analytics.AppAnalytics analytics;
    /**
     * Receives this fragment as its FirstAidView in onViewCreated and is stopped in onDestroyView.
     */
    FirstAidPresenter presenter;

    /**
     * Same as createInstance(false).
     */
    public static FirstAidFragment newInstance() {
        return createInstance(false);
    }

    /**
     * Puts the flag in the arguments bundle under "isStandalone" and returns a new
     * FirstAidFragment, not this abstract type.
     */
    public static FirstAidFragment createInstance(boolean showTitle) {
        FirstAidFragment firstAidFragment = new FirstAidFragment();
        Bundle args = new Bundle();
        args.putBoolean("isStandalone", showTitle);
        firstAidFragment.setArguments(args);
        return firstAidFragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.detachView();
    }

    @Override
    protected void applyConfiguration(Configuration newConfig) {
        super.applyConfiguration(newConfig);

        // Refreshes every tile first, whatever the font scale is.
        for (GridTileLayout gridTileLayout : gridTileLayouts) {
            gridTileLayout.updateViews();
        }

        double ratio = screenHelper.getFontScale();
        // reduce the row height only when the font scale is above the default
        if (ratio > 1) {
            for (LinearLayout linearLayout : optionsRows) {
                // Divides the base tile height by the font scale, so bigger text gets shorter
                // rows. For example, a 200 px dimension at a scale of 1.25 gives 160 px; the int
                // cast drops any fraction. At a scale of 1 or less, this code leaves the heights
                // unchanged.
                linearLayout.getLayoutParams().height = (int) (screenHelper.getDimension(R.dimen.height_firstaid_gridtile) / screenHelper.getFontScale());
            }
        }
    }


    @Override
    public int getLayoutResId() {
        return R.layout.fragment_firstaid;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // From this point the presenter can call back into this view, for example to show or hide
        // the toolbar.
        presenter.attachView(this);

        // focus the heading for accessibility after a short delay
        new Handler(Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper()).postDelayed(this::announceHeadline, 750);
    }

    @Override
    public void openFirstAidInfo(FirstAidTopic firstAidTopic, FirstAidStep firstAidStep) {
        // The topic's key always goes under "type". The step id is added under "step" only when a
        // step is given, so a null step opens the topic without that extra.
        Intent firstAidInfoIntent = new Intent(getActivity(), FirstAidInfoActivity.class);
        firstAidInfoIntent.putExtra("type", firstAidTopic.getTypeKey());

        if (firstAidStep != null) {
            firstAidInfoIntent.putExtra("step", firstAidStep.getId());
        }
        getActivity().startActivity(firstAidInfoIntent);
    }

    @Override
    public void setToolbarVisible(boolean visible) {
        // Keeps exactly one of the headline and the toolbar on screen: the toolbar replaces the
        // headline when visible is true.
        if (visible) {
            headlineTextView.setVisibility(View.GONE);
            toolbar.setVisibility(View.VISIBLE);
        } else {
            headlineTextView.setVisibility(View.VISIBLE);
            toolbar.setVisibility(View.GONE);
        }
    }

    @Override
    public void openResuscitationHelp() {
        // Builds the same intent as onMetronome: resuscitation mode with a single rescuer.
        Intent interactiveHelpOptions = new Intent(getActivity(), InteractiveHelpSingleButtonActivity.class);
        interactiveHelpOptions.putExtra("resuscitation", true);
        interactiveHelpOptions.putExtra("moreRescuers", false);
        getActivity().startActivity(interactiveHelpOptions);
    }

    /**
     * Runs 750 ms after onViewCreated. By then unbind may have set the views to null, which is why
     * each branch checks for null before sending the focus event.
     */
    private void announceHeadline() {
        if (showTitle) {
            if (null != titleTextView)
                titleTextView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
        } else {
            if (null != headlineTextView) {
                headlineTextView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
            }
        }
    }

    @OnClick
    public void onBack() {
        // Hands the press to the activity's back dispatcher, so any back callbacks the host has
        // registered run before the default back handling.
        getActivity().getOnBackPressedDispatcher().onBackPressed();
    }

    @OnClick
    public void onBleeding() {
        // Each topic handler follows the same order: log the analytics event for the topic, then
        // open FirstAidInfoActivity with that topic's type key.
        analytics.getFirstAidAnalytics().firstAidOpened(FirstAidTopic.BLEEDING);
        Intent openInfoIntent = new Intent(getActivity(), FirstAidInfoActivity.class);
        openInfoIntent.putExtra("type", FirstAidTopic.BLEEDING.getTypeKey());
        getActivity().startActivity(openInfoIntent);
    }

    @OnClick
    public void onBurns() {
        analytics.getFirstAidAnalytics().firstAidOpened(FirstAidTopic.BURNS);

        Intent openInfoIntent = new Intent(getActivity(), FirstAidInfoActivity.class);
        openInfoIntent.putExtra("type", FirstAidTopic.BURNS.getTypeKey());
        getActivity().startActivity(openInfoIntent);
    }

    @OnClick
    public void onChoking() {
        analytics.getFirstAidAnalytics().firstAidOpened(FirstAidTopic.CHOKING);

        Intent openInfoIntent = new Intent(getActivity(), FirstAidInfoActivity.class);
        openInfoIntent.putExtra("type", FirstAidTopic.CHOKING.getTypeKey());
        getActivity().startActivity(openInfoIntent);
    }

    @OnClick
    public void onElectricInjuries() {
        analytics.getFirstAidAnalytics().firstAidOpened(FirstAidTopic.ELECTRIC_INJURIES);

        Intent openInfoInfo = new Intent(getActivity(), FirstAidInfoActivity.class);
        openInfoInfo.putExtra("type", FirstAidTopic.ELECTRIC_INJURIES.getTypeKey());
        getActivity().startActivity(openInfoInfo);
    }

    @OnClick
    public void onHypothermia() {
        analytics.getFirstAidAnalytics().firstAidOpened(FirstAidTopic.HYPOTHERMIA);

        Intent openInfoIntent = new Intent(getActivity(), FirstAidInfoActivity.class);
        openInfoIntent.putExtra("type", FirstAidTopic.HYPOTHERMIA.getTypeKey());
        getActivity().startActivity(openInfoIntent);
    }

    @OnClick
    public void onInjury() {
        analytics.getFirstAidAnalytics().firstAidOpened(FirstAidTopic.INJURY);

        Intent openInfoIntent = new Intent(getActivity(), FirstAidInfoActivity.class);
        openInfoIntent.putExtra("type", FirstAidTopic.INJURY.getTypeKey());
        getActivity().startActivity(openInfoIntent);
    }

    @OnClick
    public void onInteractiveHelp() {
        // Unlike the topic tiles, this logs no analytics event and adds no extras.
        Intent interactiveHelpIntent = new Intent(getActivity(), InteractiveHelpDecisionActivity.class);
        getActivity().startActivity(interactiveHelpIntent);
    }

    @OnClick
    public void onMetronome() {
        // Starts the single-button interactive help in resuscitation mode with one rescuer.
        Intent interactiveHelpOptions = new Intent(getActivity(), InteractiveHelpSingleButtonActivity.class);
        interactiveHelpOptions.putExtra("resuscitation", true);
        interactiveHelpOptions.putExtra("moreRescuers", false);
        getActivity().startActivity(interactiveHelpOptions);
    }

    @OnClick
    public void onPoisoning() {
        analytics.getFirstAidAnalytics().firstAidOpened(FirstAidTopic.POISONING);

        Intent poisoningIntent = new Intent(getActivity(), FirstAidInfoActivity.class);
        poisoningIntent.putExtra("type", FirstAidTopic.POISONING.getTypeKey());
        getActivity().startActivity(poisoningIntent);
    }

    @OnClick
    public void onSeriousIllnesses() {
        analytics.getFirstAidAnalytics().firstAidOpened(FirstAidTopic.SERIOUS_ILLNESSES);

        // Serious illnesses opens the list activity and adds no "type" extra, unlike the other
        // tiles.
        Intent openListIntent = new Intent(getActivity(), FirstAidInfoListActivity.class);
        getActivity().startActivity(openListIntent);
    }

    @OnClick
    public void onUnconsciousness() {
        analytics.getFirstAidAnalytics().firstAidOpened(FirstAidTopic.UNCONSCIOUSNESS);

        Intent unconsciousnessIntent = new Intent(getActivity(), FirstAidInfoActivity.class);
        unconsciousnessIntent.putExtra("type", FirstAidTopic.UNCONSCIOUSNESS.getTypeKey());
        getActivity().startActivity(unconsciousnessIntent);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the presenter after the superclass step. Detaching happens separately in onResume.
        presenter.stop();
    }

    @Override
    public BaseActivity getHostActivity() {
        // The cast throws ClassCastException if the host activity does not extend BaseActivity.
        return (BaseActivity) getActivity();
    }
}
