/*
 * Connects BaseTabBarActivity to its layout: the constructor looks up the info badge and the
 * fragment container and puts click listeners on the four tab layouts, each calling the matching
 * onTab handler. The tab views are kept in fields so that unbind can remove their listeners and
 * clear the activity's view fields. Required lookups fail with an exception when a view is missing
 * or has the wrong type, and unbind can succeed only once.
 */
package com.jalmetix.zachranka.core.ui.tabbar;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;

import com.jalmetix.zachranka.core.helpers.ui.BadgeView;

import hu.mentok.eletmento.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BaseTabBarActivity_ViewBinding implements Unbinder
{
    /**
     * Set to null by unbind, which marks the bindings as cleared.
     */
    private BaseTabBarActivity target;

    private View tabLocatorView;

    private View tabAlarmView;

    private View tabInfoView;

    private View tabProfileView;

    public BaseTabBarActivity_ViewBinding(final BaseTabBarActivity target, View source)
    {
        this.target = target;

        View view;
        // The description string is used only in the error thrown when the view is missing or has
        // the wrong type.
        target.infoBadge = Utils.findRequiredViewAsType(source, R.id.badgeview_tabbar_info, "field 'infoBadge'", BadgeView.class);
        target.viewContainer = Utils.findRequiredViewAsType(source, R.id.framelayout_tabbar_container, "field 'viewContainer'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.linearlayout_tabbar_locator, "method 'onTabLocator'");
        tabLocatorView = view;
        // DebouncingOnClickListener drops further clicks that arrive before the current one is
        // done, so a double tap selects a tab only once.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onTabLocator();
            }
        });
        view = Utils.findRequiredView(source, R.id.linearlayout_tabbar_alarm, "method 'onTabAlarm'");
        tabAlarmView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onTabAlarm();
            }
        });
        view = Utils.findRequiredView(source, R.id.linearlayout_tabbar_info, "method 'onTabInfo'");
        tabInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onTabInfo();
            }
        });
        view = Utils.findRequiredView(source, R.id.linearlayout_tabbar_profile, "method 'onTabProfile'");
        tabProfileView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onTabProfile();
            }
        });
    }

    @Override
    public void unbind()
    {
        BaseTabBarActivity target = this.target;
        // A second call throws, because target was already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.infoBadge = null;
        target.viewContainer = null;

        // Listeners are removed so the tab views no longer reach the activity after unbinding.
        tabLocatorView.setOnClickListener(null);
        tabLocatorView = null;
        tabAlarmView.setOnClickListener(null);
        tabAlarmView = null;
        tabInfoView.setOnClickListener(null);
        tabInfoView = null;
        tabProfileView.setOnClickListener(null);
        tabProfileView = null;
    }
}
