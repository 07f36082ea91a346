package firstaid;

import java.util.HashMap;
import java.util.Map;

import app.firstaid.FirstAidStep;
import app.firstaid.FirstAidTopic;
import app.model3.DeepLinkParam;
import app.model3.DeepLinkTarget;
import presenter.BasePresenter;

/**
 * Presenter of the first-aid topics screen. The toolbar shows when the screen stands alone (not
 * as a tab). A route that points into first aid is followed once, on the first attach: the
 * metronome opens the resuscitation help, a procedure opens that topic's guide (at its step when
 * the route names one).
 */
public class FirstAidPresenter extends BasePresenter<FirstAidView> {

    private final boolean standalone;
    private DeepLinkTarget pendingRoute;
    private final Map<DeepLinkParam, Object> routeParams;

    public FirstAidPresenter(boolean standalone, DeepLinkTarget route, HashMap<DeepLinkParam, Object> routeParams) {
        this.standalone = standalone;
        this.pendingRoute = route;
        // Null parameters become an empty map so the lookups below need no null checks.
        this.routeParams = routeParams != null ? routeParams : new HashMap<>();
    }

    @Override
    public void attachView(FirstAidView view) {
        super.attachView(view);
        // Set again on every attach, since the view may be new.
        view.setToolbarVisible(standalone);
        DeepLinkTarget route = pendingRoute;
        // Cleared before the route is followed, so a later attach, such as after returning from
        // the guide, does not open it again.
        pendingRoute = null;
        if (route == DeepLinkTarget.FIRST_AID_METRONOME) {
            view.openResuscitationHelp();
        } else if (route == DeepLinkTarget.FIRST_AID_PROCEDURE) {
            Object topic = routeParams.get(DeepLinkParam.FIRST_AID_PROCEDURE);
            Object step = routeParams.get(DeepLinkParam.FIRST_AID_PROCEDURE_STEP);
            // A procedure route without a topic opens nothing; a step of the wrong type is ignored
            // and the guide opens without a step.
            if (topic instanceof FirstAidTopic) {
                view.openFirstAidInfo((FirstAidTopic) topic, step instanceof FirstAidStep ? (FirstAidStep) step : null);
            }
        }
    }

    /**
     * The screen is going away: the view is released.
     */
    public void stop() {
        detachView();
    }
}
