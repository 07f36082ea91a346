package com.jalmetix.zachranka.core.ui.notificationareas;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalmetix.zachranka.core.data.model.data.intra.Area;
import com.jalmetix.zachranka.hu.App;

import java.util.Arrays;
import java.util.HashSet;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import hu.mentok.eletmento.R;
import standin.StandInServer;
import standin.StandInServers;

/** The choice of warning-alert areas, as a registered user. */
@RunWith(RobolectricTestRunner.class)
public class NotificationAreasTest {
    private StandInServer server;
    private final App app = (App) RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        server = StandInServers.start();
        app.userStorage.setUser(app.userStorage.getUser().withName("Anna Kovacs").withPhone("+36301234567").withIsRegistered(true));
        for (String name : new String[]{"Budapest", "Pest", "Somogy"}) {
            Area area = new Area();
            area.areaId = 10 + name.length();
            area.nameEn = area.nameHu = area.nameUk = name;
            server.addArea(area);
        }
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static void settle() throws InterruptedException {
        for (int i = 0; i < 4; i++) {
            Thread.sleep(150);
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
    }

    private static void click(Activity screen, String title) throws InterruptedException {
        RecyclerView rows = screen.findViewById(R.id.recycler_notificationareas);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 4000);
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if (((TextView) row.findViewById(R.id.textview_itemareaslist_title)).getText().toString().equals(title)) row.performClick();
        }
        settle();
    }

    /** No screen of the app starts this one yet, so it is started as Android would start its intent. */
    @Test
    public void twoChosenAreasAreReturnedAndKept() throws Exception {
        Activity screen = Robolectric.buildActivity(NotificationAreasActivity.class, NotificationAreasActivity.createIntent(app)).setup().get();
        settle();
        click(screen, "Budapest");
        click(screen, "Somogy");
        screen.findViewById(R.id.button_notificationareas_save).performClick();
        settle();

        HashSet<Integer> chosen = new HashSet<>(Arrays.asList(18, 16));
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals(chosen, shadowOf(screen).getResultIntent().getSerializableExtra("areas"));
        assertEquals(chosen, app.userStorage.getUser().notificationAreas());
    }
}
