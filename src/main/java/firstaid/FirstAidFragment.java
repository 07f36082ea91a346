package firstaid;

import android.content.Intent;
import android.os.Bundle;

import com.jalmetix.zachranka.core.ui.firstaid.BaseFirstAidFragment;
import com.jalmetix.zachranka.core.ui.firstaid.FragmentFieldInjector;

import java.util.HashMap;

import app.AppComponentHolder;
import app.model3.DeepLinkParam;
import app.model3.DeepLinkTarget;
import resources.ResourceProvider;

/**
 * The first-aid topics screen. It fills its own fields: whether it stands alone (its
 * "isStandalone" argument), the resources of its host, the analytics and a presenter for the route that opened
 * the host screen.
 */
public class FirstAidFragment extends BaseFirstAidFragment {

    @Override
    @SuppressWarnings("unchecked")
    public void injectDependencies() {
        Bundle args = getArguments();
        // Without arguments the screen counts as a tab, not as standalone.
        boolean standalone = args != null && args.getBoolean("isStandalone", false);
        Intent hostIntent = getActivity() != null ? getActivity().getIntent() : null;
        // Route and parameters come from the host activity's intent extras and are null when there
        // is no activity or no extra. A "route" extra of another type throws ClassCastException.
        DeepLinkTarget route = hostIntent != null ? (DeepLinkTarget) hostIntent.getSerializableExtra("route") : null;
        HashMap<DeepLinkParam, Object> routeParams = hostIntent != null
                ? (HashMap<DeepLinkParam, Object>) hostIntent.getSerializableExtra("routeParams") : null;

        FragmentFieldInjector.injectShowTitle(this, standalone);
        FragmentFieldInjector.injectScreenHelper(this, new ResourceProvider(getHostActivity()));
        FragmentFieldInjector.injectAnalytics(this, AppComponentHolder.getInstance().getAppComponent().appAnalytics());
        FragmentFieldInjector.injectPresenter(this, new FirstAidPresenter(standalone, route, routeParams));
    }
}
