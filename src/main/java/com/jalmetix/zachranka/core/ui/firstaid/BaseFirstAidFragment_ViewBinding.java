/*
 * Binds BaseFirstAidFragment's views and click handlers in the constructor, and undoes all of it
 * in unbind(). Every lookup is required, so a layout that lacks any of these ids, or has one of
 * the wrong type, fails at construction instead of leaving a null field. The tile ids are bound
 * twice, once as plain click targets and once into the gridTileLayouts list as GridTileLayout.
 * unbind() may run only once, after the constructor.
 */
package com.jalmetix.zachranka.core.ui.firstaid;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.jalmetix.zachranka.core.helpers.ui.GridTileLayout;

import hu.mentok.eletmento.R;

/**
 * Binds this fragment's views and click handlers from the fragment_firstaid layout. It holds the
 * clickable views so that unbind() can remove their listeners.
 */
public class BaseFirstAidFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment. It is non-null until unbind(), which uses that fact to detect a second
   * call.
   */
  private BaseFirstAidFragment target;

  private View viewBack;

  private View viewInteractiveHelp;

  private View viewMetronome;

  private View viewUnconsciousness;

  private View viewChoking;

  private View viewBleeding;

  private View viewSeriousIllnesses;

  private View viewPoisoning;

  private View viewHypothermia;

  private View viewInjury;

  private View viewBurns;

  private View viewElectricInjuries;

  public BaseFirstAidFragment_ViewBinding(final BaseFirstAidFragment target, View source) {
    // Kept so unbind() can clear the fragment's view fields later.
    this.target = target;

    View view;
    // Throws if the id is missing or the view is not a Toolbar. The quoted text names the field in
    // that error message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.layout_firstaid_toolbar, "field 'toolbar'", Toolbar.class);
    target.headlineTextView = Utils.findRequiredViewAsType(source, R.id.textview_firstaid_headline, "field 'headlineTextView'", TextView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.textview_firstaid_title, "field 'titleTextView'", TextView.class);
    // Every clickable view is stored in a field because unbind() clears its listener later.
    view = Utils.findRequiredView(source, R.id.layout_firstaid_back, "method 'onBack'");
    viewBack = view;
    // Butterknife's debouncing listener drops a second click that arrives before the first has
    // been handled, so a quick double tap starts only one activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBack();
      }
    });
    // The interactive help and metronome buttons follow the same pattern as the tiles below: find
    // the required view, keep it in a field, attach a listener that calls the matching handler.
    view = Utils.findRequiredView(source, R.id.button_firstaid_interactivehelp, "method 'onInteractiveHelp'");
    viewInteractiveHelp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onInteractiveHelp();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_firstaid_metronome, "method 'onMetronome'");
    viewMetronome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onMetronome();
      }
    });
    // Each tile is bound here as a plain View for its click. The same ids are bound again as
    // GridTileLayout in the list at the end.
    view = Utils.findRequiredView(source, R.id.layout_firstaid_unconsciousness, "method 'onUnconsciousness'");
    viewUnconsciousness = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onUnconsciousness();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_firstaid_choking, "method 'onChoking'");
    viewChoking = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onChoking();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_firstaid_bleeding, "method 'onBleeding'");
    viewBleeding = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBleeding();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_firstaid_seriousillnesses, "method 'onSeriousIllnesses'");
    viewSeriousIllnesses = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSeriousIllnesses();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_firstaid_poisoning, "method 'onPoisoning'");
    viewPoisoning = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onPoisoning();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_firstaid_hypothermia, "method 'onHypothermia'");
    viewHypothermia = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onHypothermia();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_firstaid_injury, "method 'onInjury'");
    viewInjury = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onInjury();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_firstaid_burns, "method 'onBurns'");
    viewBurns = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBurns();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_firstaid_electricinjuries, "method 'onElectricInjuries'");
    viewElectricInjuries = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onElectricInjuries();
      }
    });
    // Builds the list in the same order as the @BindViews ids. Every lookup is required and so
    // never returns null, which means the null filtering always leaves all nine tiles.
    target.gridTileLayouts = Utils.listFilteringNull(new GridTileLayout[]{Utils.findRequiredViewAsType(source, R.id.layout_firstaid_unconsciousness, "field 'gridTileLayouts'", GridTileLayout.class), Utils.findRequiredViewAsType(source, R.id.layout_firstaid_choking, "field 'gridTileLayouts'", GridTileLayout.class), Utils.findRequiredViewAsType(source, R.id.layout_firstaid_bleeding, "field 'gridTileLayouts'", GridTileLayout.class), Utils.findRequiredViewAsType(source, R.id.layout_firstaid_seriousillnesses, "field 'gridTileLayouts'", GridTileLayout.class), Utils.findRequiredViewAsType(source, R.id.layout_firstaid_poisoning, "field 'gridTileLayouts'", GridTileLayout.class), Utils.findRequiredViewAsType(source, R.id.layout_firstaid_hypothermia, "field 'gridTileLayouts'", GridTileLayout.class), Utils.findRequiredViewAsType(source, R.id.layout_firstaid_injury, "field 'gridTileLayouts'", GridTileLayout.class), Utils.findRequiredViewAsType(source, R.id.layout_firstaid_burns, "field 'gridTileLayouts'", GridTileLayout.class), Utils.findRequiredViewAsType(source, R.id.layout_firstaid_electricinjuries, "field 'gridTileLayouts'", GridTileLayout.class)});
    // Always three rows, by the same reasoning as the tile list.
    target.optionsRows = Utils.listFilteringNull(new LinearLayout[]{Utils.findRequiredViewAsType(source, R.id.layout_firstaid_rowfirst, "field 'optionsRows'", LinearLayout.class), Utils.findRequiredViewAsType(source, R.id.layout_firstaid_rowsecond, "field 'optionsRows'", LinearLayout.class), Utils.findRequiredViewAsType(source, R.id.layout_firstaid_rowthird, "field 'optionsRows'", LinearLayout.class)});
  }

  @Override
  public void unbind() {
    BaseFirstAidFragment target = this.target;
    // A second unbind() fails here, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so the null check above catches any repeated call.
    this.target = null;

    // Nulling the view fields means the fragment no longer holds views after its view is
    // destroyed. This is why announceHeadline checks for null.
    target.toolbar = null;
    target.headlineTextView = null;
    target.titleTextView = null;
    target.gridTileLayouts = null;
    target.optionsRows = null;

    // Removing each listener drops the anonymous class, which holds a reference to the fragment,
    // and then the stored view is released.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewInteractiveHelp.setOnClickListener(null);
    viewInteractiveHelp = null;
    viewMetronome.setOnClickListener(null);
    viewMetronome = null;
    viewUnconsciousness.setOnClickListener(null);
    viewUnconsciousness = null;
    viewChoking.setOnClickListener(null);
    viewChoking = null;
    viewBleeding.setOnClickListener(null);
    viewBleeding = null;
    viewSeriousIllnesses.setOnClickListener(null);
    viewSeriousIllnesses = null;
    viewPoisoning.setOnClickListener(null);
    viewPoisoning = null;
    viewHypothermia.setOnClickListener(null);
    viewHypothermia = null;
    viewInjury.setOnClickListener(null);
    viewInjury = null;
    viewBurns.setOnClickListener(null);
    viewBurns = null;
    viewElectricInjuries.setOnClickListener(null);
    viewElectricInjuries = null;
  }
}
