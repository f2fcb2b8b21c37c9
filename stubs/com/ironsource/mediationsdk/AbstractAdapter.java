// Stand-in for the host mediation SDK's adapter base class: just what the adapter calls and what the host side needs to drive it.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.ironsource.mediationsdk.config.AbstractAdapterConfig;
import com.ironsource.mediationsdk.sdk.InterstitialManagerListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoManagerListener;

public abstract class AbstractAdapter {

    private static boolean sAdaptersDebugEnabled;
    private final String mProviderName;
    private final Handler mLoadTimerHandler = new Handler(Looper.getMainLooper());
    private Runnable mLoadTimeout;

    public AbstractAdapter(String providerName, String providerUrl) {
        mProviderName = providerName;
    }

    public static void setAdaptersDebug(boolean enabled) {
        sAdaptersDebugEnabled = enabled;
    }

    public String getProviderName() {
        return mProviderName;
    }

    protected boolean isAdaptersDebugEnabled() {
        return sAdaptersDebugEnabled;
    }

    /**
     * Started by the host before loadInterstitial: runs onTimeout on the main looper after
     * delayMillis unless the adapter cancels it first.
     */
    public void startISLoadTimer(Runnable onTimeout, long delayMillis) {
        cancelISLoadTimer();
        mLoadTimeout = onTimeout;
        mLoadTimerHandler.postDelayed(onTimeout, delayMillis);
    }

    protected void cancelISLoadTimer() {
        if (mLoadTimeout != null) {
            mLoadTimerHandler.removeCallbacks(mLoadTimeout);
            mLoadTimeout = null;
        }
    }

    protected abstract AbstractAdapterConfig getConfig();

    public abstract int getMaxAdsPerSession(IronSource.AD_UNIT adUnit);

    public abstract int getMaxRVAdsPerIteration();

    public abstract int getMaxISAdsPerIteration();

    public abstract String getVersion();

    public abstract String getCoreSDKVersion();

    public abstract void initRewardedVideo(Activity activity, String appKey, String userId);

    public abstract void showRewardedVideo();

    public abstract void showRewardedVideo(String placementName);

    public abstract boolean isRewardedVideoAvailable();

    public abstract void setRewardedVideoListener(RewardedVideoManagerListener manager);

    public abstract void setInterstitialListener(InterstitialManagerListener listener);

    public abstract void initInterstitial(Activity activity, String appKey, String userId);

    public abstract void loadInterstitial();

    public abstract void showInterstitial();

    public abstract void showInterstitial(String placementName);

    public abstract boolean isInterstitialReady();

    public abstract void onResume(Activity activity);

    public abstract void onPause(Activity activity);

    public abstract void setAge(int age);

    public abstract void setGender(String gender);

    public abstract void setMediationSegment(String segment);
}
