/*
 * Drives the brand detail screen through Robolectric and reaches it the way a user does: the main
 * screen is started, a brand card is tapped, the posted ad dismissal is run, and the intent the
 * main screen then started builds the detail activity. The tests check that the link button opens
 * a page, and which toasts it shows when no browser resolves the page or no page is known. They
 * also check that the notify button waits three seconds before confirming, and that no
 * confirmation follows once the screen is destroyed.
 */
package com.ixvorix.android14update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class IntauctorActivityTest {

    @Before
    public void setUp() {
        // Registers Picasso's provider so Picasso has an application context when the screens load
        // logos.
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    /** The detail screen as a tap on the brand's card opens it. */
    static IntauctorActivity open(int position) {
        MainActivity main = MainActivityTest.start();
        MainActivityTest.card(main, position).findViewById(R.id.cardView).performClick();
        // Runs the ad dismissal that the card tap posted to the looper; only after it has the main
        // screen started the detail intent.
        MainActivityTest.idle(Duration.ZERO);
        Intent detail = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(IntauctorActivity.class, detail).setup().get();
    }

    @Test
    public void linkButtonOpensTheBetaPageOrSaysWhyNot() {
        IntauctorActivity xiaomi = open(0);
        xiaomi.findViewById(R.id.button).performClick();
        Intent page = shadowOf(xiaomi).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("https://www.mi.com/global/service/support/androidtbeta.html", page.getDataString());

        // From here an intent that resolves to no activity makes startActivity throw, and the
        // button turns that into the no-browser toast.
        shadowOf(xiaomi.getApplication()).checkActivities(true);
        xiaomi.findViewById(R.id.button).performClick();
        assertEquals("No application can handle this request. Please install a webbrowser", ShadowToast.getTextOfLatestToast());

        // With the shared static fields cleared and no intent given, the rebuilt screen has no
        // page to open, so the button only toasts.
        IntauctorActivity.TEXT = IntauctorActivity.IMGURL = IntauctorActivity.URL = null;
        IntauctorActivity restored = Robolectric.buildActivity(IntauctorActivity.class).setup(new Bundle()).get();
        restored.findViewById(R.id.button).performClick();
        assertEquals("Not found", ShadowToast.getTextOfLatestToast());

        IntauctorActivity samsung = open(2);
        samsung.findViewById(R.id.button).performClick();
        assertEquals("Not found", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(samsung).getNextStartedActivity());
    }

    @Test
    public void getNotifyWaitsThreeSecondsThenConfirms() {
        IntauctorActivity screen = open(5);
        Button notify = screen.findViewById(R.id.notifyBtn);
        notify.performClick();
        assertEquals("Notified", notify.getText().toString());
        AlertDialog progress = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("please wait...", shadowOf(progress).getMessage().toString());

        MainActivityTest.idle(Duration.ofMillis(3000));
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(!progress.isShowing() && alert.isShowing());
        assertEquals("We Send you a notification when this release are available. :)", shadowOf(alert).getMessage().toString());

        // Built without an intent and destroyed while the three-second wait is pending; the latest
        // dialog is still the waiting one afterwards, so no confirmation is shown after
        // destruction.
        ActivityController<IntauctorActivity> rotated = Robolectric.buildActivity(IntauctorActivity.class).setup();
        rotated.get().findViewById(R.id.notifyBtn).performClick();
        AlertDialog waiting = ShadowAlertDialog.getLatestAlertDialog();
        rotated.pause().stop().destroy();
        MainActivityTest.idle(Duration.ofMillis(3000));
        assertSame(waiting, ShadowAlertDialog.getLatestAlertDialog());
    }
}
