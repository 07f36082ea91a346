/*
 * Copies the views of one area-list row into its holder's fields and clears them again; the
 * constructor has to run first, and unbind may run only once.
 */
package com.jalmetix.zachranka.core.ui.notificationareas;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmetix.zachranka.core.helpers.ui.AnimatedCheckbox;

import hu.mentok.eletmento.R;

public class AreasListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AreasListAdapter.ViewHolder target;

  /**
   * Each lookup is required, so if the row layout lacks one of the ids or the view has another
   * type, it fails here rather than leaving a null field for the adapter to hit later.
   */
  public AreasListAdapter$ViewHolder_ViewBinding(AreasListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.layout_itemareaslist_content, "field 'contentLayout'", LinearLayout.class);
    target.checkboxLayout = Utils.findRequiredViewAsType(source, R.id.layout_itemareaslist_checkbox, "field 'checkboxLayout'", AnimatedCheckbox.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.textview_itemareaslist_title, "field 'titleTextView'", TextView.class);
    target.toggleLayout = Utils.findRequiredViewAsType(source, R.id.layout_itemareaslist_toggle, "field 'toggleLayout'", RelativeLayout.class);
    target.chevronImageView = Utils.findRequiredViewAsType(source, R.id.imageview_itemareaslist_chevron, "field 'chevronImageView'", ImageView.class);
    // The separator is bound as a plain View, so a view of any type with this id is accepted.
    target.separatorView = Utils.findRequiredView(source, R.id.view_itemareaslist_separator, "field 'separatorView'");
  }

  @Override
  public void unbind() {
    AreasListAdapter.ViewHolder target = this.target;
    // Nulling target first makes a second unbind throw, so a holder is never cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentLayout = null;
    target.checkboxLayout = null;
    target.titleTextView = null;
    target.toggleLayout = null;
    target.chevronImageView = null;
    target.separatorView = null;
  }
}
