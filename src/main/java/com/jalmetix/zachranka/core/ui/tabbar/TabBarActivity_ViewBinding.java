/*
 * Binds TabBarActivity's views after the base class has bound its own: the constructor looks up
 * each view by id, assigns it to the matching field, builds the tabs list and attaches a click
 * listener to the first-aid tab. unbind reverses this, clearing every field and the listener
 * before delegating to the base unbinding. Every lookup is a required one, so a layout lacking any
 * of these ids fails at bind time rather than leaving a null field.
 */
package com.jalmetix.zachranka.core.ui.tabbar;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import hu.mentok.eletmento.R;

public class TabBarActivity_ViewBinding extends BaseTabBarActivity_ViewBinding {
  private TabBarActivity target;

  /**
   * Kept separately so unbind can remove the click listener after target.firstAid has already been
   * nulled.
   */
  private View firstAidView;

  public TabBarActivity_ViewBinding(final TabBarActivity target, View source) {
    // The base binding runs first, so inherited view fields are set before this class's lookups.
    super(target, source);

    this.target = target;

    View view;
    target.tabBar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.linearlayout_tabbar_main, "field 'tabBar'", LinearLayout.class);
    // This view serves both a field and a click handler, so it is found once untyped and then
    // cast; the description names both uses for the error message.
    view = butterknife.internal.Utils.findRequiredView(source, R.id.linearlayout_tabbar_firstaid, "field 'firstAid' and method 'onTabFirstAid'");
    target.firstAid = butterknife.internal.Utils.castView(view, R.id.linearlayout_tabbar_firstaid, "field 'firstAid'", LinearLayout.class);
    firstAidView = view;
    // The debouncing listener ignores rapid repeat clicks, so a quick double tap calls
    // onTabFirstAid once, which forwards to the presenter's first-aid handler.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onTabFirstAid();
      }
    });
    target.locator = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.linearlayout_tabbar_locator, "field 'locator'", LinearLayout.class);
    target.alarm = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.linearlayout_tabbar_alarm, "field 'alarm'", LinearLayout.class);
    target.info = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.linearlayout_tabbar_info, "field 'info'", LinearLayout.class);
    target.profile = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.linearlayout_tabbar_profile, "field 'profile'", LinearLayout.class);
    target.firstAidLabel = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.textview_tabbar_firstaid, "field 'firstAidLabel'", AppCompatTextView.class);
    target.locatorLabel = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.textview_tabbar_locator, "field 'locatorLabel'", AppCompatTextView.class);
    target.alarmLabel = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.textview_tabbar_alarm, "field 'alarmLabel'", AppCompatTextView.class);
    target.infoLabel = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.textview_tabbar_info, "field 'infoLabel'", AppCompatTextView.class);
    target.profileLabel = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.textview_tabbar_profile, "field 'profileLabel'", AppCompatTextView.class);
    target.profileImageView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.imageview_tabbar_profile, "field 'profileImageView'", ImageView.class);
    target.locatorImageView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.imageview_tabbar_locator, "field 'locatorImageView'", ImageView.class);
    target.alarmImageView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.imageview_tabbar_alarm, "field 'alarmImageView'", ImageView.class);
    target.infoImageView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.imageview_tabbar_info, "field 'infoImageView'", ImageView.class);
    target.firstAidImageView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.imageview_tabbar_firstaid, "field 'firstAidImageView'", ImageView.class);
    // The five tabs are looked up again in @BindViews order (first aid, locator, alarm, info,
    // profile) and match the single fields; required lookups never yield null, so
    // listFilteringNull keeps all five entries.
    target.tabs = butterknife.internal.Utils.listFilteringNull(new LinearLayout[]{
        butterknife.internal.Utils.findRequiredViewAsType(source, R.id.linearlayout_tabbar_firstaid, "field 'tabs'", LinearLayout.class), 
        butterknife.internal.Utils.findRequiredViewAsType(source, R.id.linearlayout_tabbar_locator, "field 'tabs'", LinearLayout.class), 
        butterknife.internal.Utils.findRequiredViewAsType(source, R.id.linearlayout_tabbar_alarm, "field 'tabs'", LinearLayout.class), 
        butterknife.internal.Utils.findRequiredViewAsType(source, R.id.linearlayout_tabbar_info, "field 'tabs'", LinearLayout.class), 
        butterknife.internal.Utils.findRequiredViewAsType(source, R.id.linearlayout_tabbar_profile, "field 'tabs'", LinearLayout.class)});
  }

  @Override
  public void unbind() {
    TabBarActivity target = this.target;
    // Calling unbind() a second time throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each reference leaves no field pointing at views of the unbound layout.
    target.tabBar = null;
    target.firstAid = null;
    target.locator = null;
    target.alarm = null;
    target.info = null;
    target.profile = null;
    target.firstAidLabel = null;
    target.locatorLabel = null;
    target.alarmLabel = null;
    target.infoLabel = null;
    target.profileLabel = null;
    target.profileImageView = null;
    target.locatorImageView = null;
    target.alarmImageView = null;
    target.infoImageView = null;
    target.firstAidImageView = null;
    target.tabs = null;

    // The listener is removed through the stored view because the target's field was nulled above.
    firstAidView.setOnClickListener(null);
    firstAidView = null;

    // The base class is unbound last, mirroring the constructor where it is bound first.
    super.unbind();
  }
}
