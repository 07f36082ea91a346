/*
 * Supplies the pages of the verification flow to a ViewPager2. Reregistering gives three pages
 * (reregister, activate, result); otherwise there are five (register, activate, result,
 * permissions, next steps). The constructor fixes which flow is used and builds the first list,
 * which gives getItemCount its size. Each createFragment call rebuilds the whole list and returns
 * the entry at the requested position.
 */
package app.verification;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.jalmetix.zachranka.core.ui.verification.VerificationActivity;
import com.jalmetix.zachranka.core.ui.verification.activate.VerificationActivateFragment;
import com.jalmetix.zachranka.core.ui.verification.nextsteps.VerificationNextStepsFragment;
import com.jalmetix.zachranka.core.ui.verification.permissions.VerificationPermissionsFragment;
import com.jalmetix.zachranka.core.ui.verification.register.VerificationRegisterFragment;
import com.jalmetix.zachranka.core.ui.verification.reregister.VerificationReregisterFragment;
import com.jalmetix.zachranka.core.ui.verification.result.VerificationResultFragment;

import java.util.ArrayList;
import java.util.List;

public class VerificationPagerAdapter extends FragmentStateAdapter {
    /**
     * Final, so the page count of an adapter never changes.
     */
    private final boolean isReregistration;

    /**
     * The fragments are rebuilt on every createFragment call, so each request for a position gets
     * a new object.
     */
    private List<Fragment> fragments;

    public VerificationPagerAdapter(VerificationActivity activity, boolean isReregistration) {
        super(activity);

        this.isReregistration = isReregistration;
        // Building here gives getItemCount a list before the first createFragment call; without
        // it, the list would be null.
        buildFragments();
    }

    /**
     * The page order sets the positions used by goToPage, so index 2 is the result page in
     * both flows.
     */
    private void buildFragments() {
        fragments = new ArrayList<>();
        if (isReregistration) {
            fragments.add(VerificationReregisterFragment.newInstance());
            fragments.add(VerificationActivateFragment.newInstance());
            fragments.add(VerificationResultFragment.newInstance());
        } else {
            fragments.add(VerificationRegisterFragment.newInstance());
            fragments.add(VerificationActivateFragment.newInstance());
            fragments.add(VerificationResultFragment.newInstance());
            fragments.add(VerificationPermissionsFragment.newInstance());
            fragments.add(VerificationNextStepsFragment.newInstance());
        }
    }

    @Override
    public Fragment createFragment(int position) {
        // Rebuilding makes a new object for every page, not just the one returned, so
        // FragmentStateAdapter gets a new fragment on each call.
        buildFragments();
        // A position outside 0 to size minus 1 throws IndexOutOfBoundsException; the pager only
        // asks for positions below getItemCount.
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
