/*
 * A presenter view that can also return its Fragment.
 */
package presenter;

import androidx.fragment.app.Fragment;

public interface FragmentView extends PresenterView {

    public Fragment getFragment();

}
