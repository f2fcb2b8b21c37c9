/*
 * Holds the MillennialMedia provider settings. It reads the site and placement ids from the
 * interstitial settings and names them as mandatory fields for the base class, with
 * maxAdsPerIteration as optional. The per-field and post-validation hooks add no checks of their
 * own.
 */
package com.ironsource.adapters.millennialmedia;

import com.ironsource.mediationsdk.config.AbstractAdapterConfig;
import com.ironsource.mediationsdk.config.ConfigValidationResult;

import java.util.ArrayList;

import org.json.JSONObject;

public class MillennialMediaConfig extends AbstractAdapterConfig {

    private static final String PROVIDER_NAME = "MillennialMedia";
    private static final String MM_SITE_ID = "siteId";
    private static final String MM_PLACEMENT_ID = "placementId";

    /**
     * Package-private; in this code only the adapter's constructor creates it.
     */
    MillennialMediaConfig() {
        super(PROVIDER_NAME);
    }

    int getMaxISAdsPerIteration(){
        return getMaxISAdsPerIterationToPresent();
    }

    public String getSiteId(){
        // optString returns an empty string rather than throwing when the key is absent.
        return mProviderSettings.getInterstitialSettings().optString(MM_SITE_ID);
    }
    public String getPlacementId(){
        return mProviderSettings.getInterstitialSettings().optString(MM_PLACEMENT_ID);
    }



    @Override
    protected ArrayList<String> initializeMandatoryFields() {
        ArrayList<String> mandatoryFields = new ArrayList<String>();
        // These keys are the same constants that getSiteId and getPlacementId read, so validation
        // and lookup stay in step.
        mandatoryFields.add(MM_SITE_ID);
        mandatoryFields.add(MM_PLACEMENT_ID);

        return mandatoryFields;
    }

    @Override
    protected ArrayList<String> initializeOptionalFields() {
        ArrayList<String> optionalFields = new ArrayList<String>();
        optionalFields.add("maxAdsPerIteration");
        return optionalFields;
    }


    @Override
    protected void validateMandatoryField(JSONObject configData, String field, ConfigValidationResult validationResult) {

    }

    @Override
    protected void validateOptionalField(JSONObject configData, String field, ConfigValidationResult validationResult) {

    }

    @Override
    protected void adapterPostValidation(JSONObject configData, ConfigValidationResult validationResult) {

    }
}
