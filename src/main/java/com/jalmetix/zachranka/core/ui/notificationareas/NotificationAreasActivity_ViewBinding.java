/*
 * Wires the area-picking screen to its layout: the constructor looks up each view, stores it in
 * the activity's fields and attaches touch and click listeners that forward to onBackgroundTouch,
 * onSave and onBack. unbind reverses this once by clearing the fields and removing the listeners.
 */
package com.jalmetix.zachranka.core.ui.notificationareas;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.jalmetix.zachranka.core.helpers.ui.AutoBackgroundButton;
import com.wang.avi.AVLoadingIndicatorView;

import hu.mentok.eletmento.R;

public class NotificationAreasActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; the three view fields below keep the views that carry listeners, so unbind
   * can detach them.
   */
  private NotificationAreasActivity target;

  private View rootLayoutView;

  private View saveButtonView;

  private View backButtonView;

  @SuppressLint("ClickableViewAccessibility")
  public NotificationAreasActivity_ViewBinding(final NotificationAreasActivity target,
      View source) {
    this.target = target;

    View view;
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.textview_notificationareas_title, "field 'titleTextView'", TextView.class);
    target.noItemsTextView = Utils.findRequiredViewAsType(source, R.id.textview_notificationareas_noitems, "field 'noItemsTextView'", TextView.class);
    target.loadingIndicator = Utils.findRequiredViewAsType(source, R.id.layout_notificationareas_loadingindicator, "field 'loadingIndicator'", AVLoadingIndicatorView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler_notificationareas, "field 'recycler'", RecyclerView.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchview_notificationareas, "field 'searchView'", SearchView.class);
    // The root layout is looked up once as a plain view and then cast for the field, so the same
    // view holds both the field and the touch listener.
    view = Utils.findRequiredView(source, R.id.layout_notificationareas_root, "field 'rootLayout' and method 'onBackgroundTouch'");
    target.rootLayout = Utils.castView(view, R.id.layout_notificationareas_root, "field 'rootLayout'", RelativeLayout.class);
    rootLayoutView = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onBackgroundTouch(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_notificationareas_save, "field 'saveButton' and method 'onSave'");
    target.saveButton = Utils.castView(view, R.id.button_notificationareas_save, "field 'saveButton'", AutoBackgroundButton.class);
    saveButtonView = view;
    // DebouncingOnClickListener ignores repeated clicks that arrive in quick succession instead of
    // forwarding each one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSave();
      }
    });
    // The back layout has no field; only its view is kept, so unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.layout_notificationareas_back, "method 'onBack'");
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
  }

  @Override
  public void unbind() {
    NotificationAreasActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of running twice.
    this.target = null;

    target.titleTextView = null;
    target.noItemsTextView = null;
    target.loadingIndicator = null;
    target.recycler = null;
    target.searchView = null;
    target.rootLayout = null;
    target.saveButton = null;

    // Removing the listeners drops their references to the activity, and then the view fields are
    // cleared.
    rootLayoutView.setOnTouchListener(null);
    rootLayoutView = null;
    saveButtonView.setOnClickListener(null);
    saveButtonView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
