/*
 * Opens the intro tour from the first tile of the info tab and walks through its six masks in
 * order. It checks that each mask shows while the one before it hides, and that the tour closes
 * after its last step.
 */
package com.jalmetix.zachranka.core.ui.tour;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jalmetix.zachranka.core.ui.firstaid.FirstAidTest;
import com.jalmetix.zachranka.core.ui.tabbar.TabBarActivity;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import hu.mentok.eletmento.R;

/** The intro tour, started from its tile on the info tab. */
@RunWith(RobolectricTestRunner.class)
public class TourTest {

    @Test
    public void tourStepsThroughItsMasksAndCloses() throws Exception {
        TabBarActivity tabBar = FirstAidTest.tabBar();
        tabBar.findViewById(R.id.linearlayout_tabbar_info).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        RecyclerView list = tabBar.findViewById(R.id.recycler_info);
        // The first row of the info list is the tour's tile.
        list.getChildAt(0).performClick();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        TourActivity tour = FirstAidTest.open(tabBar, TourActivity.class);

        // The expected order of masks: three on the alarm screen, two tab-bar items, then the
        // welcome text.
        int[] steps = {R.id.textview_tour_alarmcontrol, R.id.textview_tour_alarmlocationbutton, R.id.textview_tour_alarmtestmodebutton,
                R.id.textview_tour_profiletabbaritem, R.id.textview_tour_locatortabbaritem, R.id.textview_tour_welcome};
        for (int step = 0; step < steps.length; step++) {
            assertEquals(View.VISIBLE, tour.findViewById(steps[step]).getVisibility());
            // Each step hides the previous mask (made INVISIBLE, not GONE) as the next one shows.
            if (step > 0) assertEquals(View.INVISIBLE, tour.findViewById(steps[step - 1]).getVisibility());
            System.out.println("tour mask " + (step + 1) + ": " + tour.findViewById(steps[step]).getContentDescription());
            // Any step but the last is advanced by tapping the tour's layout. The last step needs
            // the finish button, after which the activity must be finishing.
            tour.findViewById(step == steps.length - 1 ? R.id.button_tour_finish : R.id.layout_tour).performClick();
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
        assertTrue(tour.isFinishing());
    }
}
