/*
 * Connects ShareAppActivity's title field and its two click targets to the activity. The
 * constructor fills the title and attaches debounced listeners that call onBack and onSendLink.
 * unbind reverses all of this, and a second call throws because target is already null.
 */
package com.jalmetix.zachranka.core.ui.shareapp;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import hu.mentok.eletmento.R;

public class ShareAppActivity_ViewBinding implements Unbinder
{
   private ShareAppActivity target;

   private View backLayout;

   private View sendLinkButton;

   public ShareAppActivity_ViewBinding(ShareAppActivity target, View source)
   {
      this.target = target;
      target.titleTextView = Utils.findRequiredViewAsType(source, R.id.textview_shareapp_title, "field 'titleTextView'", TextView.class);
      backLayout = Utils.findRequiredView(source, R.id.layout_shareapp_back, "method 'onBack'");
      backLayout.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clickedView) {
            target.onBack();
         }
      });
      // A missing send-link button fails here when the binding is built rather than on first
      // click.
      sendLinkButton = Utils.findRequiredView(source, R.id.button_shareapp_sendlink, "method 'onSendLink'");
      sendLinkButton.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clickedView) {
            target.onSendLink();
         }
      });
   }

   @Override
   public void unbind()
   {
      ShareAppActivity target = this.target;
      if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
      this.target = null;

      // Clearing the title lets the activity's delayed announcement detect a torn-down view and
      // skip it.
      target.titleTextView = null;

      backLayout.setOnClickListener(null);
      backLayout = null;
      sendLinkButton.setOnClickListener(null);
      sendLinkButton = null;
   }
}
