/*
 * Robolectric tests that build the ldWaiterGuru activity and check its ad and status-callback
 * behaviour. The ad classes it uses record each request they load and count every interstitial
 * show(), so the tests read those fields instead of watching a screen. Status codes enter through
 * the static callBackPlayerStatus, reached by reflection, and each call drains the main looper
 * before any assertion.
 */
package com.garderio.ldWaiterGuru;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.ads.AdRequest;
import com.google.ads.InterstitialAd;

import java.lang.reflect.Method;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ldWaiterGuruTest {
    /**
     * JUnit makes a new instance per test, so each test gets its own fully set-up activity whose
     * launch interstitial has already been shown once.
     */
    private final ldWaiterGuru activity = Robolectric.buildActivity(ldWaiterGuru.class).setup().get();
    private final ShadowLooper looper = shadowOf(Looper.getMainLooper());

    // as the native game calls it through JNI
    private void callBackPlayerStatus(int status) throws Exception {
        // getDeclaredMethod plus setAccessible reaches the method even if it is not public;
        // invoking on null works only because it is static.
        Method method = ldWaiterGuru.class.getDeclaredMethod("callBackPlayerStatus", int.class);
        method.setAccessible(true);
        method.invoke(null, status);
        // Runs the work the callback posted to the main thread, so its effects exist when the test
        // asserts.
        looper.idle();
    }

    private int bannerRule(int verb) {
        // getRules() is indexed by the rule verb and holds RelativeLayout.TRUE where that rule is
        // set.
        return ((RelativeLayout.LayoutParams) activity.adView.getLayoutParams()).getRules()[verb];
    }

    @Test
    public void start() {
        System.out.println("ldWaiterGuru started, interstitial shown " + activity.interstitialAd.shown + " time(s)");
        assertTrue(activity.interstitialAd.request.testDevices.contains(AdRequest.TEST_EMULATOR));
        assertEquals(1, activity.interstitialAd.shown);
    }

    @Test
    public void quitShowsTheInterstitialAgainAndFinishes() throws Exception {
        callBackPlayerStatus(4);
        // Two shows means the launch one plus one triggered by status 4.
        assertEquals(2, activity.interstitialAd.shown);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void shareOpensAChooserWithTheAppsNameAndLink() throws Exception {
        callBackPlayerStatus(5);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Waiter Guru", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("One of my favorite Android App:Waiter Guru", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)
                .endsWith("https://play.google.com/store/apps/details?id=com.garderio.ldWaiterGuru"));
    }

    @Test
    public void otherStatusesLeaveTheGameRunning() throws Exception {
        // Statuses 4 and 5 are left out because other tests cover quitting and sharing.
        for (int status : new int[] {1, 2, 3, 6, 7})
            callBackPlayerStatus(status);
        assertFalse(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(1, activity.interstitialAd.shown);
    }

    @Test
    public void bannerSitsOverTheContentAndToggles() {
        activity.initBannerAds();
        assertSame(activity.findViewById(android.R.id.content), activity.adView.getParent().getParent());
        assertEquals(RelativeLayout.TRUE, bannerRule(RelativeLayout.ALIGN_PARENT_BOTTOM));
        assertTrue(activity.adView.request.testDevices.contains(AdRequest.TEST_EMULATOR));
        // At 1999 ms the banner is still shown; the next single millisecond reaches 2000 ms and
        // hides it.
        looper.idleFor(Duration.ofMillis(1999));
        assertEquals(View.VISIBLE, activity.adView.getVisibility());
        looper.idleFor(Duration.ofMillis(1));
        assertEquals(View.INVISIBLE, activity.adView.getVisibility());
        looper.idleFor(Duration.ofSeconds(45));
        assertEquals(View.VISIBLE, activity.adView.getVisibility());

        InterstitialAd first = activity.interstitialAd;
        activity.mAdsBannerTop = 1;
        activity.initAds();
        assertEquals(RelativeLayout.TRUE, bannerRule(RelativeLayout.ALIGN_PARENT_TOP));
        // Re-running initAds must replace the interstitial, and the count of 1 comes from the new
        // object's own counter.
        assertNotSame(first, activity.interstitialAd);
        assertEquals(1, activity.interstitialAd.shown);
    }

    @Test
    public void randomInterstitialShowsAboutTwiceInFifteen() {
        for (int i = 0; i < 1500; i++)
            activity.randomStartSmartWallAd();
        // Subtracting the launch show leaves the random ones; about 2 in 15 of 1500 calls gives
        // about 200, checked within 140 to 260.
        int shown = activity.interstitialAd.shown - 1;
        assertTrue("shown " + shown, shown > 140 && shown < 260);
    }
}
