/*
 * Acts as the host SDK around an adapter. startAdapter registers the settings before the adapter
 * starts, then makes this object its interstitial listener, so every adapter callback and the load
 * timeout pass through event. Only load advances the main looper, so callbacks the adapter posts
 * wait until a load or an explicit idle.
 */
package com.ironsource.adapters.millennialmedia;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ironsource.mediationsdk.AbstractAdapter;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.ProviderSettings;
import com.ironsource.mediationsdk.sdk.InterstitialManagerListener;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Plays the host mediation SDK for the example and the tests: hands over the settings, starts the
 * adapter, runs its loads under a load timer, and prints and keeps each listener event.
 */
class Host implements InterstitialManagerListener {

    /**
     * Kept in call order and never cleared, so with two adapters on one Host the second adapter's
     * events follow the first one's.
     */
    final List<String> events = new ArrayList<String>();

    MillennialMediaAdapter startAdapter(String siteId, String placementId) throws JSONException {
        // Rewarded video gets 3 and banner 4 per session below, so tests can tell which ad unit's
        // JSON each limit is read from. A null id is not stored, because JSONObject.put with null
        // removes the key.
        JSONObject interstitial = new JSONObject().put("siteId", siteId).put("placementId", placementId)
                .put("maxAdsPerIteration", 2).put("maxAdsPerSession", 5);
        ProviderSettings.setSettings("MillennialMedia", new ProviderSettings(
                new JSONObject().put("maxAdsPerSession", 3), interstitial, new JSONObject().put("maxAdsPerSession", 4)));
        MillennialMediaAdapter adapter = MillennialMediaAdapter.startAdapter("MillennialMedia", "");
        adapter.setInterstitialListener(this);
        return adapter;
    }

    void load(MillennialMediaAdapter adapter) {
        // Armed before loadInterstitial so the adapter can cancel it when the load answers. At
        // 1000 ms it falls inside the 2 s idled below, so a load that never answers ends with
        // timedOut.
        adapter.startISLoadTimer(new Runnable() {
            @Override
            public void run() {
                event("timedOut");
            }
        }, 1000);
        adapter.loadInterstitial();
        // Moves the main looper's clock ahead 2 s and runs what falls due, such as the answer
        // InterstitialAd.load posts and the timer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private void event(String event) {
        System.out.println("event: " + event);
        events.add(event);
    }

    public void onInterstitialInitSuccess(AbstractAdapter adapter) {
        event("initSuccess");
    }

    public void onInterstitialInitFailed(IronSourceError error, AbstractAdapter adapter) {
        event("initFailed: " + error.getErrorMessage());
    }

    public void onInterstitialAdReady(AbstractAdapter adapter) {
        event("ready");
    }

    public void onInterstitialAdLoadFailed(IronSourceError error, AbstractAdapter adapter) {
        event("loadFailed: " + error.getErrorMessage());
    }

    public void onInterstitialAdOpened(AbstractAdapter adapter) {
        event("opened");
    }

    public void onInterstitialAdShowSucceeded(AbstractAdapter adapter) {
        event("showSucceeded");
    }

    public void onInterstitialAdShowFailed(IronSourceError error, AbstractAdapter adapter) {
        event("showFailed: " + error.getErrorMessage());
    }

    public void onInterstitialAdClosed(AbstractAdapter adapter) {
        event("closed");
    }

    public void onInterstitialAdClicked(AbstractAdapter adapter) {
        event("clicked");
    }
}
