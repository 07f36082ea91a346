/*
 * Handles taps on the tab bar's info list: it injects its dependencies through the hosting
 * activity's component and maps each tapped item to an action. Important info and share app log an
 * analytics event and start their own activity. Tour logs the event, then waits 500 ms and posts a
 * LocationMessage for the ALARM target on the default EventBus, then waits 100 ms more and posts a
 * SimpleMessageJ. Subscribers therefore get the alarm message first and the update message about
 * 600 ms after the tap.
 */
package app.info;

import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import app.enums.NoticeCategory;
import org.greenrobot.eventbus.EventBus;
import app.info.di.InfoAdapterModule;
import app.message.LocationMessage;
import app.message.SimpleMessageJ;
import app.model3.DeepLinkTarget;
import app.release.InfoItem;

import com.jalmetix.zachranka.core.data.model.ui.info.BaseInfoFragment;
import com.jalmetix.zachranka.core.ui.importantinfo.BaseImportantInfoActivity;
import com.jalmetix.zachranka.core.ui.shareapp.ShareAppActivity;
import com.jalmetix.zachranka.core.ui.tabbar.TabBarActivityComponent;

public class MoreInfoFragment extends BaseInfoFragment {

    /**
     * Posts a SimpleMessageJ built with no arguments, so subscribers act only on the fact that it
     * arrived.
     */
    private static void postUpdateEvent() {
        EventBus.getDefault().post(new SimpleMessageJ());
    }

    /**
     * Second step of the tour sequence: the alarm message goes out at once and the update message
     * follows 100 ms later on the same looper.
     */
    private static void postAlarmThenUpdate() {
        EventBus.getDefault().post(new LocationMessage(DeepLinkTarget.ALARM));

        // A Handler needs a looper, so on a thread that has none this falls back to the main
        // looper and the delayed post still runs.
        Looper looper = Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper();
        (new Handler(looper))
                .postDelayed(() -> postUpdateEvent(), 100);
    }

    @Override
    public void injectDependencies() {
        // The cast assumes the host activity's component is a TabBarActivityComponent; any other
        // type throws ClassCastException.
        TabBarActivityComponent component = (TabBarActivityComponent) getBaseActivity().getActivityComponent();
        // With no component, injection is skipped and the injected members such as analytics keep
        // whatever value they already had.
        if (component != null) {
            component.infoSubcomponent(new InfoAdapterModule.InfoViewHolder(this)).injectMembers(this);
        }
    }

    @Override
    public void showDetail(InfoItem item) {
        // Switching on a null item throws NullPointerException, and items not listed fall to
        // default and do nothing.
        switch (item) {
            case IMPORTANT_INFO:
                analytics.getFirstAidAnalytics().infoItemOpened(NoticeCategory.IMPORTANT_INFO);
                this.startActivity(BaseImportantInfoActivity.newIntent(this.requireContext()));
                break;
            case SHARE_APP:
                analytics.getFirstAidAnalytics().infoItemOpened(NoticeCategory.SHARE_APP);
                this.startActivity(ShareAppActivity.createIntent(this.requireContext()));
                break;
            case TOUR:
                analytics.getFirstAidAnalytics().infoItemOpened(NoticeCategory.TOUR);

                Looper looper = Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper();
                (new Handler(looper))
                        .postDelayed(() -> postAlarmThenUpdate(), 500);
                break;
            default:
                break;
        }
    }
}
