/*
 * Walks one adapter through the host's whole sequence, printing instead of asserting: settings and
 * limits, user data, onResume and init, a timed load, then show, click, close and a second show.
 * Host prints each listener event as it comes, so steps and events interleave in the output.
 */
package com.ironsource.adapters.millennialmedia;

import android.app.Activity;

import com.ironsource.mediationsdk.IronSource;
import com.millennialmedia.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * One run of the adapter as its host drives it: mvn -B test -Dtest=MediationExample
 */
@RunWith(RobolectricTestRunner.class)
public class MediationExample {

    @Test
    public void run() throws Exception {
        Host host = new Host();
        System.out.println("1-2. settings for MillennialMedia, startAdapter");
        MillennialMediaAdapter adapter = host.startAdapter("site-1", "placement-1");
        // getConfig().isValid() returns a ConfigValidationResult, and the second isValid reads its
        // flag.
        System.out.println("config valid: " + adapter.getConfig().isValid().isValid());
        System.out.println("version " + adapter.getVersion() + ", core SDK " + adapter.getCoreSDKVersion());
        for (IronSource.AD_UNIT adUnit : IronSource.AD_UNIT.values()) {
            System.out.println("max ads per session, " + adUnit + ": " + adapter.getMaxAdsPerSession(adUnit));
        }
        System.out.println("max ads per iteration, IS: " + adapter.getMaxISAdsPerIteration() + ", RV: " + adapter.getMaxRVAdsPerIteration());

        System.out.println("3. age 30, gender female, onResume, initInterstitial");
        adapter.setAge(30);
        adapter.setGender("female");
        // setup() takes the activity through create, start and resume, so InterstitialAd.show does
        // not refuse it as finishing or destroyed.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        adapter.onResume(activity);
        adapter.initInterstitial(activity, "appKey", "userId");

        System.out.println("4. load timer, loadInterstitial");
        host.load(adapter);
        System.out.println("ready: " + adapter.isInterstitialReady());

        System.out.println("5. showInterstitial, click, close, show again");
        adapter.showInterstitial("DefaultInterstitial");
        // getAdOnScreen is null unless the show succeeded, so a failed show makes this call throw.
        InterstitialAd.getAdOnScreen().click();
        InterstitialAd.getAdOnScreen().close();
        // The first show used up the loaded ad, so the tests expect this show to report
        // showFailed.
        adapter.showInterstitial("DefaultInterstitial");
    }
}
