/*
 * Connects the maintenance activity's message text view to its layout and clears it again. Binding
 * looks the view up by id, either under the window's decor view or under a given root view, and
 * unbind may run only once per binding.
 */
package com.jalmetix.zachranka.core.ui.maintenance;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import hu.mentok.eletmento.R;

/**
 * Binds the maintenance layout to the activity.
 */
public class MaintenanceActivity_ViewBinding implements Unbinder {
  private MaintenanceActivity target;

  public MaintenanceActivity_ViewBinding(MaintenanceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MaintenanceActivity_ViewBinding(MaintenanceActivity target, View source) {
    this.target = target;
    target.messageTextView = Utils.findRequiredViewAsType(source, R.id.textview_maintenance_message, "field 'messageTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    MaintenanceActivity target = this.target;
    // The first unbind drops the target reference, so a second call fails here instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messageTextView = null;
  }
}
