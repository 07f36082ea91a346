/*
 * Connects the settings layout's views to BaseSettingsActivity's fields and wires the back layout
 * to onBack. The constructor fills every field, and unbind later clears them along with the click
 * listener, so the activity's view fields are only valid between the two.
 */
package com.jalmetix.zachranka.core.ui.settings;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import hu.mentok.eletmento.R;

public class BaseSettingsActivity_ViewBinding implements Unbinder
{
   private BaseSettingsActivity target;

   private View backLayout;

   public BaseSettingsActivity_ViewBinding(BaseSettingsActivity target, View source)
   {
      this.target = target;
      // Each lookup fails at once if the id is missing or has the wrong view type; the quoted
      // field name is used in that failure message.
      target.appVersionTextView = Utils.findRequiredViewAsType(source, R.id.textview_settings_appversion, "field 'appVersionTextView'",
            TextView.class);
      target.databaseUpdateTextView = Utils.findRequiredViewAsType(source, R.id.textview_settings_databaseupdate, "field 'databaseUpdateTextView'",
            TextView.class);
      target.userIdTextView = Utils.findRequiredViewAsType(source, R.id.textview_settings_userid, "field 'userIdTextView'", TextView.class);
      target.languagesRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_settings_languages, "field 'languagesRecycler'",
            RecyclerView.class);
      target.permissionsRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_settings_permissions, "field 'permissionsRecycler'",
            RecyclerView.class);
      target.titleTextView = Utils.findRequiredViewAsType(source, R.id.textview_settings_title, "field 'titleTextView'", TextView.class);
      target.permissionsRecyclerWrapper = Utils.findRequiredViewAsType(source, R.id.layout_settings_permissions, "field 'permissionsRecyclerWrapper'", LinearLayout.class);
      // The back layout is kept in a field so unbind can remove its listener.
      backLayout = Utils.findRequiredView(source, R.id.layout_settings_back, "method 'onBack'");
      // The debouncing listener drops rapid repeated clicks, so one burst of taps triggers at most
      // one back press.
      backLayout.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clickedView) {
            target.onBack();
         }
      });
   }

   @Override
   public void unbind()
   {
      BaseSettingsActivity target = this.target;
      // A second unbind throws instead of silently doing nothing, because target was already
      // cleared by the first.
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      this.target = null;

      // After this the activity's view fields are null, which is why the delayed title
      // announcement checks for null.
      target.appVersionTextView = null;
      target.databaseUpdateTextView = null;
      target.userIdTextView = null;
      target.languagesRecycler = null;
      target.permissionsRecycler = null;
      target.titleTextView = null;
      target.permissionsRecyclerWrapper = null;

      backLayout.setOnClickListener(null);
      backLayout = null;
   }
}
