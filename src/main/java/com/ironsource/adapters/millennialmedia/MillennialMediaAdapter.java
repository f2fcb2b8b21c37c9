/*
 * Connects the ironSource mediation layer to the Millennial Media SDK for interstitial ads; the
 * rewarded video methods do nothing, and isRewardedVideoAvailable returns false. initInterstitial
 * sets up the SDK on the UI thread and reports the result to the stored listener. It applies the
 * log level, the age and gender stored by setAge and setGender, and the site id from the config.
 * loadInterstitial creates an ad for the configured placement and loads it against the remembered
 * activity. The shared mmAdListener turns SDK events into listener calls. The listener and
 * demographics must be set before initInterstitial for their effect to be included.
 */
package com.ironsource.adapters.millennialmedia;

import android.app.Activity;
import android.util.Log;

import com.ironsource.mediationsdk.AbstractAdapter;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.config.AbstractAdapterConfig;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.logger.IronSourceLogger;
import com.ironsource.mediationsdk.logger.IronSourceLoggerManager;
import com.ironsource.mediationsdk.sdk.InterstitialManagerListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoManagerListener;
import com.ironsource.mediationsdk.utils.ErrorBuilder;
import com.millennialmedia.AppInfo;
import com.millennialmedia.InterstitialAd;
import com.millennialmedia.MMException;
import com.millennialmedia.MMLog;
import com.millennialmedia.MMSDK;
import com.millennialmedia.UserData;

public class MillennialMediaAdapter extends AbstractAdapter {

    private final static String VERSION = "3.2.0";
    private MillennialMediaConfig mAdapterConfig;
    private InterstitialAd mInterstitialAd;
    private InterstitialManagerListener mInterstitialManager;
    /**
     * Null means no gender was given, and initInterstitial then leaves it out; once setGender
     * runs, the field is never null again.
     */
    private UserData.Gender mGender = null;
    /**
     * -1 marks the age as unset, so initInterstitial skips it; a caller passing -1 therefore also
     * leaves the age out.
     */
    private int mAge = -1;
    /**
     * Written by the UI-thread task in initInterstitial and by onResume; load and show both use
     * whichever activity was stored last.
     */
    private Activity mActivity;

    /**
     * Private, so instances come only from startAdapter; each instance owns its own config object.
     */
    private MillennialMediaAdapter(String providerName, String providerUrl) {
        super(providerName, providerUrl);
        mAdapterConfig = new MillennialMediaConfig();
    }

    /**
     * Gets instance of the provider adapter class
     **/
    public static MillennialMediaAdapter startAdapter(String providerName, String providerUrl) {
        return new MillennialMediaAdapter(providerName, providerUrl);
    }

    @Override
    protected AbstractAdapterConfig getConfig() {
        return mAdapterConfig;
    }

    @Override
    public int getMaxAdsPerSession(IronSource.AD_UNIT adUnit) {
        // Any ad unit not matched below yields 0.
        int maxAdsPerSession = 0;
        switch (adUnit) {
            case REWARDED_VIDEO:
                maxAdsPerSession = mAdapterConfig.getMaxRewardedVideosPerSession();
                break;
            case INTERSTITIAL:
                maxAdsPerSession = mAdapterConfig.getMaxInterstitialsPerSession();
                break;
            case BANNER:
                maxAdsPerSession = mAdapterConfig.getMaxBannersPerSession();
                break;
            default:
                break;
        }
        return maxAdsPerSession;
    }

    @Override
    public int getMaxRVAdsPerIteration() {
        // A fixed 0, consistent with the rewarded video methods, which do nothing.
        return 0;
    }

    @Override
    public int getMaxISAdsPerIteration() {
        return mAdapterConfig.getMaxISAdsPerIteration();
    }

    @Override
    public String getVersion() {
        return VERSION;
    }

    @Override
    public String getCoreSDKVersion() {
        return "6.3.1-4006cb2";
    }

    //******************************
    // REWARDED VIDEO APIS
    // *****************************
    @Override
    public void initRewardedVideo(final Activity activity, final String appKey, final String userId) {

    }

    @Override
    public void showRewardedVideo() {

    }

    @Override
    public boolean isRewardedVideoAvailable() {
        // Always false, since no rewarded video is ever initialized or loaded here.
        return false;
    }

    @Override
    public void showRewardedVideo(String placementName) {

    }

    //******************************
    // INTERSTITIAL APIS
    // *****************************
    @Override
    public void setInterstitialListener(InterstitialManagerListener listener) {
        // Every callback below checks this for null, so events raised before a listener is set are
        // dropped.
        mInterstitialManager = listener;
    }

    @Override
    public void initInterstitial(final Activity activity, final String appKey, final String userId) {
        // SDK setup is posted to the UI thread, so this method returns before init finishes and
        // success or failure arrives later through the listener.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    mActivity = activity;

                    boolean isDebug = false;
                    try{
                        // When the host lacks the method, isDebug stays false and the SDK logs at
                        // WARN.
                        isDebug = isAdaptersDebugEnabled();
                    }
                    catch (NoSuchMethodError e){
                        // the host SDK may not provide this method
                    }
                    if(isDebug) {
                        MMLog.setLogLevel(Log.VERBOSE);
                    }
                    else{
                        MMLog.setLogLevel(Log.WARN);
                    }
                    // An MMException thrown here or in the calls below jumps to the catch, which
                    // reports init failure instead of success.
                    MMSDK.initialize(activity.getApplication());

                    // Age and gender are read only at this point; later calls to setAge or
                    // setGender just store fields and are not sent to the SDK by this code.
                    UserData userData = new UserData();
                    if (mAge != -1) {
                        userData.setAge(mAge);
                    }

                    if (mGender != null) {
                        userData.setGender(mGender);
                    }

                    MMSDK.setUserData(userData);

                    AppInfo appInfo = new AppInfo();
                    appInfo.setSiteId(mAdapterConfig.getSiteId());

                    MMSDK.setAppInfo(appInfo);

                    // Reached only when every SDK call above completed without throwing.
                    if (mInterstitialManager != null) {
                        mInterstitialManager.onInterstitialInitSuccess(MillennialMediaAdapter.this);
                    }
                } catch (MMException e) {
                    if (mInterstitialManager != null) {
                        mInterstitialManager.onInterstitialInitFailed(ErrorBuilder.buildInitFailedError(e.getMessage()), MillennialMediaAdapter.this);
                    }
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void loadInterstitial() {
        try {
            // Each load creates a fresh ad and replaces the previous one, so isInterstitialReady
            // reflects only the newest instance.
            mInterstitialAd = InterstitialAd.createInstance(mAdapterConfig.getPlacementId());
            mInterstitialAd.setListener(mmAdListener);

            // If no activity has been stored yet (init's UI task has not run and onResume was not
            // called), no load starts and nothing is reported from here.
            if (mInterstitialAd != null && mActivity != null) {
                mInterstitialAd.load(mActivity, null);
            }

        } catch (MMException e) {
            if (mInterstitialManager != null) {
                // Only an MMException from creating or loading takes this path; its message is not
                // included, only the provider name.
                String reason = "Interstitial Load Failed " + getProviderName();
                IronSourceError error = ErrorBuilder.buildLoadFailedError(reason);
                mInterstitialManager.onInterstitialAdLoadFailed(error, MillennialMediaAdapter.this);
            }
            e.printStackTrace();
        }
    }

    @Override
    public void showInterstitial() {

    }

    @Override
    public void showInterstitial(String placementName) {

        // Both a not-ready ad and a throwing show end in the same no-ads show failure.
        if (mInterstitialAd != null && mInterstitialAd.isReady()) {
            try {
                mInterstitialAd.show(mActivity);
            } catch (MMException e) {
                if (mInterstitialManager != null) {
                    mInterstitialManager.onInterstitialAdShowFailed(ErrorBuilder.buildNoAdsToShowError("Interstitial"), MillennialMediaAdapter.this);
                }
                e.printStackTrace();
            }
        } else {
            if (mInterstitialManager != null) {
                mInterstitialManager.onInterstitialAdShowFailed(ErrorBuilder.buildNoAdsToShowError("Interstitial"), MillennialMediaAdapter.this);
            }
        }
    }

    @Override
    public boolean isInterstitialReady() {
        // Becomes false after onLoadFailed clears the ad, and stays false until a new load
        // succeeds.
        return mInterstitialAd != null && mInterstitialAd.isReady();
    }

    /**
     * Shared by every ad this adapter creates; each event is logged, then forwarded when a
     * listener is present.
     */
    private InterstitialAd.InterstitialListener mmAdListener = new InterstitialAd.InterstitialListener() {
        @Override
        public void onLoaded(InterstitialAd interstitialAd) {
            IronSourceLoggerManager.getLogger().log(IronSourceLogger.IronSourceTag.INTERNAL, "onAdLoaded", 1);
            // The base adapter's load timer is cancelled before the outcome is reported;
            // onLoadFailed does the same.
            cancelISLoadTimer();
            if (mInterstitialManager != null) {
                mInterstitialManager.onInterstitialAdReady(MillennialMediaAdapter.this);
            }
        }

        @Override
        public void onLoadFailed(InterstitialAd interstitialAd, InterstitialAd.InterstitialErrorStatus interstitialErrorStatus) {
            IronSourceLoggerManager.getLogger().log(IronSourceLogger.IronSourceTag.INTERNAL, "onAdFailedToLoad", 1);
            cancelISLoadTimer();
            // Clearing the ad makes isInterstitialReady false and showInterstitial report no ads
            // until the next load.
            mInterstitialAd = null;

            if (mInterstitialManager != null) {
                // For example, error code 203 gives "The ad was already loaded ( 203 )", and the
                // reason becomes "Interstitial Load Fail, <provider> - The ad was already loaded (
                // 203 )".
                String ironSourceErrorDescription = getMMErrorCodeToString(interstitialErrorStatus.getErrorCode()) + " ( " + interstitialErrorStatus.getErrorCode() + " )";
                String reason = "Interstitial Load Fail, " + getProviderName() + " - " + ironSourceErrorDescription;
                IronSourceError error = ErrorBuilder.buildLoadFailedError(reason);
                mInterstitialManager.onInterstitialAdLoadFailed(error, MillennialMediaAdapter.this);
            }
        }

        @Override
        public void onShown(InterstitialAd interstitialAd) {
            IronSourceLoggerManager.getLogger().log(IronSourceLogger.IronSourceTag.INTERNAL, "onShown", 1);
            if (mInterstitialManager != null) {
                // One shown event produces two listener calls, opened first and then show
                // succeeded.
                mInterstitialManager.onInterstitialAdOpened(MillennialMediaAdapter.this);
                mInterstitialManager.onInterstitialAdShowSucceeded(MillennialMediaAdapter.this);
            }
        }

        @Override
        public void onShowFailed(InterstitialAd interstitialAd, InterstitialAd.InterstitialErrorStatus interstitialErrorStatus) {
            IronSourceLoggerManager.getLogger().log(IronSourceLogger.IronSourceTag.INTERNAL, "onShowFailed", 1);
            if (mInterstitialManager != null) {
                // The SDK's error status is not passed on; the same generic no-ads error is used
                // as in showInterstitial.
                mInterstitialManager.onInterstitialAdShowFailed(ErrorBuilder.buildNoAdsToShowError("Interstitial"), MillennialMediaAdapter.this);
            }
        }

        @Override
        public void onClosed(InterstitialAd interstitialAd) {
            IronSourceLoggerManager.getLogger().log(IronSourceLogger.IronSourceTag.INTERNAL, "onAdClosed", 1);
            if (mInterstitialManager != null) {
                mInterstitialManager.onInterstitialAdClosed(MillennialMediaAdapter.this);
            }
        }

        @Override
        public void onClicked(InterstitialAd interstitialAd) {
            IronSourceLoggerManager.getLogger().log(IronSourceLogger.IronSourceTag.INTERNAL, "onClicked", 1);
            if (mInterstitialManager != null) {
                mInterstitialManager.onInterstitialAdClicked(MillennialMediaAdapter.this);
            }
        }

        @Override
        public void onAdLeftApplication(InterstitialAd interstitialAd) {
            // Logged only; no listener call follows.
            IronSourceLoggerManager.getLogger().log(IronSourceLogger.IronSourceTag.INTERNAL, "onAdLeftApplication", 1);
        }

        @Override
        public void onExpired(InterstitialAd interstitialAd) {
            // Expiry is only logged; the ad is kept, and its isReady result decides later
            // availability.
            IronSourceLoggerManager.getLogger().log(IronSourceLogger.IronSourceTag.INTERNAL, "onExpired", 1);

        }
    };

    /**
     * Converts a Millennial Media interstitial error code to a readable description.
     *
     * @param mmErrorCode the error code reported by the interstitial ad.
     * @return A String description of the passed error code.
     */
    private String getMMErrorCodeToString(int mmErrorCode) {

        // The default case below always overwrites this initial value.
        String errorCodeDescription = "";
        // NOT_LOADED is matched by its constant and the other two codes by literal value; any
        // other code maps to "Unknown error".
        switch (mmErrorCode) {

            case InterstitialAd.InterstitialErrorStatus.NOT_LOADED:
                errorCodeDescription = "The ad was not loaded";
                break;
            case 203:
                errorCodeDescription = "The ad was already loaded";
                break;
            case 201:
                errorCodeDescription = "The ad has expired";
                break;
            default:
                errorCodeDescription = "Unknown error";
        }

        return errorCodeDescription;
    }

    @Override
    public void setRewardedVideoListener(RewardedVideoManagerListener manager) {

    }

    //******************************
    // RESUME / PAUSE APIS
    // ****************************
    @Override
    public void onResume(Activity activity) {
        // Replaces the activity that later loads and shows use.
        mActivity = activity;
    }

    @Override
    public void onPause(Activity activity) {
    }

    /**
     * Age of the user.
     *
     * @param age
     */
    @Override
    public void setAge(int age) {
        // Only stored; it takes effect at the next initInterstitial.
        mAge = age;
    }

    /**
     * Gender of the user.
     *
     * @param gender can be male, female or other
     */
    @Override
    public void setGender(String gender) {

        // Matching is exact and case-sensitive, so "Male" maps to UNKNOWN; a null argument throws
        // NullPointerException, as any switch on a null String does.
        switch (gender) {
            case "male":
                mGender = UserData.Gender.MALE;
                break;
            case "female":
                mGender = UserData.Gender.FEMALE;
                break;
            default:
                // Any other value, including "other", maps to UNKNOWN, which is non-null and so is
                // sent to the SDK at init.
                mGender = UserData.Gender.UNKNOWN;
                break;
        }
    }

    @Override
    public void setMediationSegment(String segment) {

    }

}
