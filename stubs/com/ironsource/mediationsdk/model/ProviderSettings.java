// Stand-in for the host mediation SDK's provider settings: the JSON settings per ad unit that the host hands a provider.
package com.ironsource.mediationsdk.model;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ProviderSettings {

    private static final Map<String, ProviderSettings> sSettingsByProvider = new HashMap<String, ProviderSettings>();
    private final JSONObject mRewardedVideoSettings;
    private final JSONObject mInterstitialSettings;
    private final JSONObject mBannerSettings;

    public ProviderSettings(JSONObject rewardedVideoSettings, JSONObject interstitialSettings, JSONObject bannerSettings) {
        mRewardedVideoSettings = rewardedVideoSettings;
        mInterstitialSettings = interstitialSettings;
        mBannerSettings = bannerSettings;
    }

    public static void setSettings(String providerName, ProviderSettings settings) {
        sSettingsByProvider.put(providerName, settings);
    }

    public static ProviderSettings getSettings(String providerName) {
        ProviderSettings settings = sSettingsByProvider.get(providerName);
        return settings != null ? settings : new ProviderSettings(new JSONObject(), new JSONObject(), new JSONObject());
    }

    public JSONObject getRewardedVideoSettings() {
        return mRewardedVideoSettings;
    }

    public JSONObject getInterstitialSettings() {
        return mInterstitialSettings;
    }

    public JSONObject getBannerSettings() {
        return mBannerSettings;
    }
}
