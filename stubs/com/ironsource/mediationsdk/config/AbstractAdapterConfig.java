// Stand-in for the host mediation SDK's adapter config base: settings lookup, limits and field validation.
package com.ironsource.mediationsdk.config;

import com.ironsource.mediationsdk.model.ProviderSettings;

import java.util.ArrayList;

import org.json.JSONObject;

public abstract class AbstractAdapterConfig {

    private static final String MAX_ADS_PER_SESSION = "maxAdsPerSession";
    private static final String MAX_ADS_PER_ITERATION = "maxAdsPerIteration";
    protected ProviderSettings mProviderSettings;

    public AbstractAdapterConfig(String providerName) {
        mProviderSettings = ProviderSettings.getSettings(providerName);
    }

    public int getMaxRewardedVideosPerSession() {
        return mProviderSettings.getRewardedVideoSettings().optInt(MAX_ADS_PER_SESSION);
    }

    public int getMaxInterstitialsPerSession() {
        return mProviderSettings.getInterstitialSettings().optInt(MAX_ADS_PER_SESSION);
    }

    public int getMaxBannersPerSession() {
        return mProviderSettings.getBannerSettings().optInt(MAX_ADS_PER_SESSION);
    }

    protected int getMaxISAdsPerIterationToPresent() {
        return mProviderSettings.getInterstitialSettings().optInt(MAX_ADS_PER_ITERATION);
    }

    /**
     * The host's check: each mandatory field must be non-empty in the interstitial settings.
     */
    public ConfigValidationResult isValid() {
        ConfigValidationResult validationResult = new ConfigValidationResult();
        JSONObject configData = mProviderSettings.getInterstitialSettings();
        ArrayList<String> mandatoryFields = initializeMandatoryFields();
        for (String field : mandatoryFields) {
            if (configData.optString(field).isEmpty()) {
                validationResult.setInvalid("Missing mandatory field: " + field);
                return validationResult;
            }
        }
        for (String field : mandatoryFields) {
            validateMandatoryField(configData, field, validationResult);
        }
        for (String field : initializeOptionalFields()) {
            if (configData.has(field)) {
                validateOptionalField(configData, field, validationResult);
            }
        }
        adapterPostValidation(configData, validationResult);
        return validationResult;
    }

    protected abstract ArrayList<String> initializeMandatoryFields();

    protected abstract ArrayList<String> initializeOptionalFields();

    protected abstract void validateMandatoryField(JSONObject configData, String field, ConfigValidationResult validationResult);

    protected abstract void validateOptionalField(JSONObject configData, String field, ConfigValidationResult validationResult);

    protected abstract void adapterPostValidation(JSONObject configData, ConfigValidationResult validationResult);
}
