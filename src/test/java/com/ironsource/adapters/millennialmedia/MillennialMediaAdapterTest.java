/*
 * Checks the adapter against the host and network SDK classes in this document, asserting on the
 * Host's recorded events and on what reached MMSDK. Loads go through Host.load, so the 1 s load
 * timer either fires within the 2 s idle or is cancelled. Show tests click and close through
 * InterstitialAd.getAdOnScreen.
 */
package com.ironsource.adapters.millennialmedia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.config.ConfigValidationResult;
import com.millennialmedia.InterstitialAd;
import com.millennialmedia.MMSDK;
import com.millennialmedia.UserData;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MillennialMediaAdapterTest {

    private final Host mHost = new Host();
    private final ActivityController<Activity> mActivityController = Robolectric.buildActivity(Activity.class).setup();

    private MillennialMediaAdapter initAdapter(String siteId, String placementId) throws Exception {
        MillennialMediaAdapter adapter = mHost.startAdapter(siteId, placementId);
        adapter.initInterstitial(mActivityController.get(), "appKey", "userId");
        return adapter;
    }

    @Test
    public void configNeedsSiteIdAndPlacementId() throws Exception {
        assertTrue(mHost.startAdapter("site", "placement").getConfig().isValid().isValid());
        // A null id is left out of the JSON and an empty one is stored as "". optString gives ""
        // for both, so both fail on placementId while siteId is present.
        for (String placementId : Arrays.asList(null, "")) {
            ConfigValidationResult result = mHost.startAdapter("site", placementId).getConfig().isValid();
            assertFalse(result.isValid());
            assertTrue(result.getReason().contains("placementId"));
        }
    }

    @Test
    public void limitsComeFromEachAdUnitsSettings() throws Exception {
        MillennialMediaAdapter adapter = mHost.startAdapter("site", "placement");
        // Each limit comes from one JSON object set in Host.startAdapter. Rewarded video gives 3,
        // interstitial gives 5 per session and 2 per iteration, and banner gives 4. Offerwall and
        // rewarded-video-per-iteration have nothing set and are expected as 0.
        assertEquals(3, adapter.getMaxAdsPerSession(IronSource.AD_UNIT.REWARDED_VIDEO));
        assertEquals(5, adapter.getMaxAdsPerSession(IronSource.AD_UNIT.INTERSTITIAL));
        assertEquals(4, adapter.getMaxAdsPerSession(IronSource.AD_UNIT.BANNER));
        assertEquals(0, adapter.getMaxAdsPerSession(IronSource.AD_UNIT.OFFERWALL));
        assertEquals(2, adapter.getMaxISAdsPerIteration());
        assertEquals(0, adapter.getMaxRVAdsPerIteration());
    }

    @Test
    public void initHandsSiteIdAgeAndGenderToSdk() throws Exception {
        MillennialMediaAdapter adapter = mHost.startAdapter("site-init", "placement");
        adapter.setAge(30);
        adapter.setGender("male");
        adapter.initInterstitial(mActivityController.get(), "appKey", "userId");
        assertTrue(MMSDK.isInitialized());
        assertEquals("site-init", MMSDK.getAppInfo().getSiteId());
        assertEquals(Integer.valueOf(30), MMSDK.getUserData().getAge());
        assertEquals(UserData.Gender.MALE, MMSDK.getUserData().getGender());
        assertEquals(Arrays.asList("initSuccess"), mHost.events);

        // This second adapter never calls setAge, and the expected null age shows that the earlier
        // 30 does not carry over.
        adapter = mHost.startAdapter("site", "placement");
        adapter.setGender("female");
        adapter.initInterstitial(mActivityController.get(), "appKey", "userId");
        assertEquals(UserData.Gender.FEMALE, MMSDK.getUserData().getGender());
        assertNull(MMSDK.getUserData().getAge());
        // Gender matching is expected to be case-sensitive: "Male" maps to UNKNOWN, not MALE.
        adapter.setGender("Male");
        adapter.initInterstitial(mActivityController.get(), "appKey", "userId");
        assertEquals(UserData.Gender.UNKNOWN, MMSDK.getUserData().getGender());
    }

    @Test
    public void initReportsSdkFailure() throws Exception {
        // An Activity built with new is never attached, so getApplication() is null and
        // MMSDK.initialize throws. idle runs anything posted before the events are read.
        mHost.startAdapter("site", "placement").initInterstitial(new Activity(), "appKey", "userId");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("initFailed: No application to initialize with"), mHost.events);
    }

    @Test
    public void loadReportsReadyAndCancelsTimer() throws Exception {
        MillennialMediaAdapter adapter = initAdapter("site", "placement");
        mHost.load(adapter);
        // No timedOut appears: the 1 s timer lies inside the 2 s idle, so it would fire unless the
        // ready answer cancelled it.
        assertEquals(Arrays.asList("initSuccess", "ready"), mHost.events);
        assertTrue(adapter.isInterstitialReady());
    }

    @Test
    public void loadFailuresReachListener() throws Exception {
        // An empty site id still gives initSuccess, but InterstitialAd.load finds no site id and
        // answers NOT_LOADED, code 202.
        MillennialMediaAdapter adapter = initAdapter("", "placement");
        mHost.load(adapter);
        assertEquals(2, mHost.events.size());
        assertTrue(mHost.events.get(1).endsWith("The ad was not loaded ( 202 )"));
        assertFalse(adapter.isInterstitialReady());

        // The same Host is used, so events 0 and 1 belong to the first adapter. An empty placement
        // id makes InterstitialAd.createInstance throw, and event 3 follows this adapter's
        // initSuccess.
        mHost.load(initAdapter("site", ""));
        assertEquals("loadFailed: Interstitial Load Failed MillennialMedia", mHost.events.get(3));
    }

    @Test
    public void loadBeforeInitEndsOnlyByTimer() throws Exception {
        // Without initInterstitial the test expects only the timer's event, 1 s into the 2 s idle.
        mHost.load(mHost.startAdapter("site", "placement"));
        assertEquals(Arrays.asList("timedOut"), mHost.events);
    }

    @Test
    public void showReportsOpenedThenSucceededAndForwardsClickAndClose() throws Exception {
        MillennialMediaAdapter adapter = initAdapter("site", "placement");
        mHost.load(adapter);
        adapter.showInterstitial("placement");
        InterstitialAd.getAdOnScreen().click();
        InterstitialAd.getAdOnScreen().close();
        assertEquals(Arrays.asList("initSuccess", "ready", "opened", "showSucceeded", "clicked", "closed"), mHost.events);
        // InterstitialAd.show cleared the ready flag, so a second show without a new load is
        // expected to fail.
        adapter.showInterstitial("placement");
        assertEquals("showFailed: No ads to show for Interstitial", mHost.events.get(6));
    }

    @Test
    public void showUsesActivityFromLatestOnResume() throws Exception {
        MillennialMediaAdapter adapter = initAdapter("site", "placement");
        mHost.load(adapter);
        // With a destroyed activity, InterstitialAd.show calls onShowFailed and returns while the
        // ad stays ready, so event 2 is showFailed.
        mActivityController.destroy();
        adapter.showInterstitial("placement");
        assertEquals("showFailed: No ads to show for Interstitial", mHost.events.get(2));

        // After onResume with a live activity the same loaded ad shows: opened is event 3 and
        // showSucceeded is event 4.
        adapter.onResume(Robolectric.buildActivity(Activity.class).setup().get());
        adapter.showInterstitial("placement");
        assertEquals("showSucceeded", mHost.events.get(4));
    }
}
