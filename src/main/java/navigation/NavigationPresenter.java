/*
 * Turns profile and alarm requests into openScreen calls with the matching DeepLinkTarget, and
 * drops them when no view is attached. Attaching and detaching just delegate to the base class.
 */
package navigation;

import app.model3.DeepLinkTarget;

import app.verification.VerificationBaseFragment;

public class NavigationPresenter extends VerificationBaseFragment<NavigationView> {

    @Override
    public void detachView() {
        super.detachView();
    }

    public void onViewAttached(NavigationView view) {
        super.attachView(view);
    }

    public void openProfile() {
        if (this.isViewAttached()) {
            this.getView().openScreen(DeepLinkTarget.PROFILE);
        }
    }

    public void openAlarm() {
        if (this.isViewAttached()) {
            this.getView().openScreen(DeepLinkTarget.ALARM);
        }
    }
}
