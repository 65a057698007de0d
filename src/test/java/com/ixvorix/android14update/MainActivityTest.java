/*
 * Exercises the main screen under Robolectric with its main looper paused, so posted work runs
 * only when a test idles the looper or runs its tasks; start, idle, card and resourceOf are also
 * used by the detail-screen tests. The ad and in-app update classes this screen uses post their
 * callbacks to that looper: a loaded ad is handed over, a shown ad is reported dismissed at once,
 * and update info reaches its listener only after idling. The tests cover the device header and
 * the brand grid with logos fetched from a local HTTP server, and the offline dialog loop. They
 * also cover the verdict for each Android release, ad counting around card taps, and the update
 * flow through install.
 */
package com.ixvorix.android14update;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.MobileAds;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.InstallStatus;
import com.squareup.picasso.PicassoProvider;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() {
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    static MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling for zero time runs the tasks that setup posted, such as the hand-over of the
        // loaded ad, so callers get a ready screen.
        idle(Duration.ZERO);
        return activity;
    }

    static void idle(Duration duration) {
        // Advances the paused looper's clock by the duration and runs each task that comes due, so
        // delayed work is tested without real waiting.
        shadowOf(getMainLooper()).idleFor(duration);
    }

    static View card(MainActivity activity, int position) {
        GridView grid = activity.findViewById(R.id.recyclerview);
        return grid.getAdapter().getView(position, null, grid);
    }

    static int resourceOf(Drawable drawable) {
        // Robolectric records which resource a drawable was created from, so images are compared
        // by resource id rather than by pixels.
        return shadowOf(drawable).getCreatedFromResId();
    }

    @Test
    public void startShowsTheDeviceAndTheBrandCardsWithTheirLogos() throws Exception {
        MainActivity activity = start();
        assertEquals(Build.MANUFACTURER + " " + Build.MODEL + " (" + Build.DEVICE + ")",
                ((TextView) activity.findViewById(R.id.dvcName)).getText().toString());
        assertEquals("Please check for update!!", ((TextView) activity.findViewById(R.id.updateChck)).getText().toString());
        GridView grid = activity.findViewById(R.id.recyclerview);
        assertEquals(14, grid.getAdapter().getCount());
        View huawei = card(activity, 13);
        assertEquals("Huawei", ((TextView) huawei.findViewById(R.id.itemText)).getText().toString());
        assertNotNull(huawei.getAnimation());

        // Port 0 lets the system pick a free port, read back below; the handler serves a 5 by 5
        // PNG for /logo.png and a 404 with no body (length -1) for any other path.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            Bitmap.createBitmap(5, 5, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
            boolean found = exchange.getRequestURI().getPath().equals("/logo.png");
            exchange.sendResponseHeaders(found ? 200 : 404, found ? png.size() : -1);
            exchange.getResponseBody().write(found ? png.toByteArray() : new byte[0]);
            exchange.close();
        });
        server.start();
        try {
            String address = "http://127.0.0.1:" + server.getAddress().getPort();
            // The cards are requested only after img is changed, so cards 0 and 1 load from the
            // local server.
            activity.img[0] = address + "/logo.png";
            activity.img[1] = address + "/missing.png";
            ImageView logo = card(activity, 0).findViewById(R.id.itemImage);
            ImageView missing = card(activity, 1).findViewById(R.id.itemImage);
            // Picasso decodes on its own threads and delivers on the main looper, so each round
            // sleeps in real time and then idles the looper; 50 rounds cap the sleeping at about
            // five seconds.
            for (int i = 0; i < 50 && (logo.getDrawable() == null || missing.getDrawable() == null); i++) {
                Thread.sleep(100);
                idle(Duration.ofMillis(300));
            }
            assertEquals(5, ((BitmapDrawable) logo.getDrawable()).getBitmap().getWidth());
            // The failed load leaves the launcher icon in the image.
            assertEquals(R.mipmap.ic_launcher, resourceOf(missing.getDrawable()));
        } finally {
            // Stops the server even when an assertion fails, so its port and thread do not outlive
            // the test.
            server.stop(0);
        }
    }

    @Test
    public void offlineStartAsksToConnectUntilOnlineOrExit() {
        ConnectivityManager connectivity = (ConnectivityManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Keeps the connected network so it can be restored; with null set, the screen sees no
        // connection when it starts.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        MainActivity activity = start();

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("No internet ", shadowOf(dialog).getTitle().toString());
        assertEquals(R.drawable.ic_baseline_wifi_off_24,
                resourceOf(((ImageView) dialog.findViewById(android.R.id.icon)).getDrawable()));
        // Retrying while still offline shows a new dialog rather than keeping the old one.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(Duration.ZERO);
        AlertDialog again = ShadowAlertDialog.getLatestAlertDialog();
        assertNotSame(dialog, again);
        assertTrue(again.isShowing());

        // Once online, retry closes the dialog and no further one appears.
        shadowOf(connectivity).setActiveNetworkInfo(online);
        again.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(Duration.ZERO);
        assertFalse(again.isShowing());
        assertSame(again, ShadowAlertDialog.getLatestAlertDialog());

        // Opened directly while online; its negative button finishes the activity.
        activity.noInternetDialog();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(Duration.ZERO);
        assertTrue(activity.isFinishing());
    }

    static TextView check(String release) {
        // The release is set before start so the activity reads it; each call starts a new main
        // screen and taps check on it.
        ShadowBuild.setVersionRelease(release);
        MainActivity activity = start();
        activity.findViewById(R.id.chckbtn).performClick();
        return activity.findViewById(R.id.updateChck);
    }

    @Test
    public void checkGivesTheVerdictForEachRelease() {
        assertEquals("You Have Android 14 update Already", check("15").getText().toString());
        assertEquals("You will get Android 14 update", check("13").getText().toString());
        assertEquals("You will get Android 14 update", check("12").getText().toString());
        // Both 11 and 10 get the red text colour and the cross as first compound drawable, though
        // only 11 is told the update may come later.
        for (String release : new String[]{"11", "10"}) {
            TextView verdict = check(release);
            assertEquals(release.equals("11") ? "You will get Android 14 update Not Now" : "You will not get Android 14 update",
                    verdict.getText().toString());
            assertEquals(verdict.getContext().getColor(R.color.red), verdict.getCurrentTextColor());
            assertEquals(R.drawable.cross, resourceOf(verdict.getCompoundDrawables()[0]));
        }
        // A dotted release such as 8.1.0 gets the not-eligible verdict together with a Not
        // Supporting toast.
        assertEquals("You will not get Android 14 update", check("8.1.0").getText().toString());
        assertEquals("Not Supporting", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void checkShowsTheGridTheAdAndAfterFourSecondsTheRelease() {
        ShadowBuild.setVersionRelease("13");
        MainActivity activity = start();
        View grid = activity.findViewById(R.id.recyclerview);
        // Hidden first, so the tap is seen to make the grid visible again.
        grid.setVisibility(View.GONE);
        activity.findViewById(R.id.chckbtn).performClick();
        assertEquals("Checking", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, grid.getVisibility());
        // At 3900 ms the ad shown by the tap has been dismissed once but the release is still
        // blank; the next 100 ms reach the 4000 ms delay that writes it.
        idle(Duration.ofMillis(3900));
        assertEquals(1, activity.fullScreenAdDismissCount);
        TextView version = activity.findViewById(R.id.dvcVersion);
        assertEquals("", version.getText().toString());
        idle(Duration.ofMillis(100));
        assertEquals("Android 13", version.getText().toString());
        assertEquals("Checked | Up to date", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void whatsNewOpensTheArticleOrSaysNoAppCan() {
        MainActivity activity = start();
        activity.findViewById(R.id.newbtn).performClick();
        Intent article = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, article.getAction());
        assertEquals("https://www.xda-developers.com/android-14", article.getDataString());

        shadowOf(activity.getApplication()).checkActivities(true);
        activity.findViewById(R.id.newbtn).performClick();
        assertEquals("No application can handle this request. Please install a webbrowser", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cardOpensItsBrandAfterTheAdUntilEightAreDismissed() {
        MainActivity activity = start();
        // The tap only shows the ad; the detail intent is started by the dismissal the ad posts,
        // so nothing has started until idle runs it.
        card(activity, 3).findViewById(R.id.cardView).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        idle(Duration.ZERO);
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(IntauctorActivity.class.getName(), detail.getComponent().getClassName());
        // The tap stores the brand's page and logo in IntauctorActivity's static fields, which the
        // detail screen reads.
        assertEquals("https://developer.vivo.com/doc/detail?id=120", IntauctorActivity.URL);
        assertTrue(IntauctorActivity.IMGURL.endsWith("/vivo.png"));
        IntauctorActivity screen = Robolectric.buildActivity(IntauctorActivity.class, detail).setup().get();
        assertTrue(((TextView) screen.findViewById(R.id.textView)).getText().toString()
                .startsWith("Ops sorry!! Now not release found for Vivo Device, "));
        idle(Duration.ZERO);

        card(activity, 1).findViewById(R.id.cardView).performClick();
        // Running one task at a time stops right after the second dismissal, before the
        // replacement ad is handed over.
        while (activity.fullScreenAdDismissCount < 2) {
            shadowOf(getMainLooper()).runOneTask();
        }
        assertNotNull(shadowOf(activity).getNextStartedActivity());
        // With no ad ready, this tap opens its brand at once.
        card(activity, 4).findViewById(R.id.cardView).performClick();
        assertNotNull(shadowOf(activity).getNextStartedActivity());
        idle(Duration.ZERO);
        // Check also shows an ad, but its dismissal starts no activity, even after the four-second
        // delay.
        activity.findViewById(R.id.chckbtn).performClick();
        idle(Duration.ofMillis(4000));
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Once the dismissal count reaches fullScreenAdMaxShowCount, a tap skips the ad and opens
        // its brand straight away.
        activity.fullScreenAdDismissCount = activity.fullScreenAdMaxShowCount;
        card(activity, 0).findViewById(R.id.cardView).performClick();
        assertNotNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("https://www.mi.com/global/service/support/androidtbeta.html", IntauctorActivity.URL);
    }

    @Test
    public void startSetsUpAdsAndEachDismissalLoadsTheNext() {
        // The configuration is held in a static field, so it is cleared to show that start itself
        // sets it.
        MobileAds.setRequestConfiguration(null);
        MainActivity activity = start();
        assertEquals(activity.getString(R.string.device_id), MobileAds.getRequestConfiguration().getTestDeviceIds().get(0));
        Object shown = activity.mInterstitialAd;
        assertNotNull(shown);
        // Showing posts the dismissal; after idling, the count is one and a newly loaded ad has
        // replaced the one shown.
        activity.mInterstitialAd.show(activity);
        idle(Duration.ZERO);
        assertEquals(1, activity.fullScreenAdDismissCount);
        assertNotSame(shown, activity.mInterstitialAd);
    }

    @Test
    public void noUpdateStartsNoFlow() {
        MainActivity activity = start();
        // The update manager answers "not available" until a test says otherwise, so no store flow
        // is started for result.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }

    @Test
    public void availableUpdateStartsTheFlowAndADownloadOffersTheInstall() {
        // The factory keeps one manager per application context, so this is the manager the
        // activity gets, and making the update available here reaches it.
        AppUpdateManager store = AppUpdateManagerFactory.create(RuntimeEnvironment.getApplication());
        store.makeUpdateAvailable();
        List<Integer> states = new ArrayList<>();
        // Registered before start, so each install status the manager reports is recorded in
        // order.
        store.registerListener(state -> states.add(state.installStatus()));
        MainActivity activity = start();

        IntentForResult flow = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(11, flow.requestCode);
        // A cancelled flow is the failure the activity logs under the tag TAG.
        shadowOf(activity).receiveResult(flow.intent, Activity.RESULT_CANCELED, null);
        assertEquals("onActivityResult: app download failed", ShadowLog.getLogsForTag("TAG").get(0).msg);

        store.report(InstallStatus.DOWNLOADED);
        // Advances the looper well past the downloaded report so the snackbar it raises is on
        // screen before its views are looked up.
        idle(Duration.ofSeconds(10));
        TextView message = activity.findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals("New app is ready!", message.getText().toString());
        // The action leads to an INSTALLED report, which the recording listener sees after
        // DOWNLOADED.
        activity.findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        assertEquals(List.of(InstallStatus.DOWNLOADED, InstallStatus.INSTALLED), states);
    }
}
