// Stand-in for the ad network SDK's interstitial ad. No network: a load answers on the main
// looper, and the host side clicks and closes the ad on screen in place of a viewer.
package com.millennialmedia;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {

    private static InterstitialAd sAdOnScreen;
    private final String mPlacementId;
    private InterstitialListener mListener;
    private boolean mReady;

    private InterstitialAd(String placementId) {
        mPlacementId = placementId;
    }

    public static InterstitialAd createInstance(String placementId) throws MMException {
        if (placementId == null || placementId.isEmpty()) {
            throw new MMException("Unable to create interstitial ad, placement id is required");
        }
        return new InterstitialAd(placementId);
    }

    public void setListener(InterstitialListener listener) {
        mListener = listener;
    }

    /**
     * Loads when MMSDK is initialized with a site id; the answer comes later on the main looper.
     */
    public void load(Context context, Object interstitialAdOptions) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                AppInfo appInfo = MMSDK.getAppInfo();
                if (MMSDK.isInitialized() && appInfo != null && appInfo.getSiteId() != null && !appInfo.getSiteId().isEmpty()) {
                    mReady = true;
                    mListener.onLoaded(InterstitialAd.this);
                } else {
                    mListener.onLoadFailed(InterstitialAd.this, new InterstitialErrorStatus(InterstitialErrorStatus.NOT_LOADED));
                }
            }
        });
    }

    public boolean isReady() {
        return mReady;
    }

    public void show(Context context) throws MMException {
        if (!mReady) {
            throw new MMException("Interstitial ad " + mPlacementId + " is not ready");
        }
        if (context instanceof Activity && (((Activity) context).isFinishing() || ((Activity) context).isDestroyed())) {
            mListener.onShowFailed(this, new InterstitialErrorStatus(InterstitialErrorStatus.DISPLAY_FAILED));
            return;
        }
        mReady = false;
        sAdOnScreen = this;
        mListener.onShown(this);
    }

    /**
     * @return the ad on screen, or null when none is.
     */
    public static InterstitialAd getAdOnScreen() {
        return sAdOnScreen;
    }

    public void click() {
        mListener.onClicked(this);
        mListener.onAdLeftApplication(this);
    }

    public void close() {
        sAdOnScreen = null;
        mListener.onClosed(this);
    }

    public interface InterstitialListener {

        void onLoaded(InterstitialAd interstitialAd);

        void onLoadFailed(InterstitialAd interstitialAd, InterstitialErrorStatus interstitialErrorStatus);

        void onShown(InterstitialAd interstitialAd);

        void onShowFailed(InterstitialAd interstitialAd, InterstitialErrorStatus interstitialErrorStatus);

        void onClosed(InterstitialAd interstitialAd);

        void onClicked(InterstitialAd interstitialAd);

        void onAdLeftApplication(InterstitialAd interstitialAd);

        void onExpired(InterstitialAd interstitialAd);
    }

    public static class InterstitialErrorStatus {

        public static final int NOT_LOADED = 202;
        public static final int DISPLAY_FAILED = 204;
        private final int mErrorCode;

        public InterstitialErrorStatus(int errorCode) {
            mErrorCode = errorCode;
        }

        public int getErrorCode() {
            return mErrorCode;
        }
    }
}
