package firstaid;

import app.firstaid.FirstAidStep;
import app.firstaid.FirstAidTopic;
import base.BaseActivity;
import presenter.MvpView;

/**
 * The first-aid topics screen as its presenter drives it.
 */
public interface FirstAidView extends MvpView {

    BaseActivity getHostActivity();

    /**
     * Visible only when the screen stands alone.
     */
    void setToolbarVisible(boolean visible);

    /**
     * Opens a topic's guide, at the given step when there is one.
     */
    void openFirstAidInfo(FirstAidTopic firstAidTopic, FirstAidStep firstAidStep);

    /**
     * The target of the metronome route.
     */
    void openResuscitationHelp();
}
