/*
 * Binding for BadgeView that looks up its two child views by id, assigns them to the badge's
 * fields and clears them on unbind.
 */
package com.jalmetix.zachranka.core.helpers.ui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import hu.mentok.eletmento.R;

@SuppressWarnings("ALL")
public class BadgeView_ViewBinding implements Unbinder {
  private BadgeView target;

  public BadgeView_ViewBinding(BadgeView target, View source) {
    this.target = target;

    // Each lookup throws if the view is missing or of another type, so the badge layout must
    // contain both ids.
    target.backgroundLayout = Utils.findRequiredViewAsType(source, R.id.layout_badgeview, "field 'backgroundLayout'", LinearLayout.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.textview_badgeview_title, "field 'titleTextView'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    BadgeView target = this.target;
    // A second unbind fails here, which is why callers null their unbinder after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backgroundLayout = null;
    target.titleTextView = null;
  }
}
