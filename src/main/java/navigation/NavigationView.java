/*
 * Contract a view implements to open the screen for a deep-link target.
 */
package navigation;

import app.model3.DeepLinkTarget;

import presenter.FragmentView;

public interface NavigationView extends FragmentView {
    void openScreen(DeepLinkTarget deepLinkTarget);
}
