/*
 * Checks that the share screen's send-link button starts a system chooser that wraps a send intent
 * whose text includes the app's store link.
 */
package com.jalmetix.zachranka.core.ui.shareapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;



import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import hu.mentok.eletmento.R;

/** The share screen as the info tab opens it. */
@RunWith(RobolectricTestRunner.class)
public class ShareAppActivityTest {

    @Test
    public void sendLinkStartsAChooserWhoseTextHoldsTheLink() {
        ShareAppActivity share = Robolectric.buildActivity(ShareAppActivity.class,
                ShareAppActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        share.findViewById(R.id.button_shareapp_sendlink).performClick();
        // Idles the main looper so work posted by the click runs before the started activity is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the actual send intent as its EXTRA_INTENT extra.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("https://play.google.com/store/apps/details?id=hu.mentok.eletmento"));
    }
}
