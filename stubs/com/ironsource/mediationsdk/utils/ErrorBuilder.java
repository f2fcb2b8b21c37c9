// Stand-in for the host mediation SDK's error builder.
package com.ironsource.mediationsdk.utils;

import com.ironsource.mediationsdk.logger.IronSourceError;

public class ErrorBuilder {

    private static final int ERROR_CODE_LOAD_FAILED = 1;
    private static final int ERROR_CODE_NO_ADS_TO_SHOW = 2;
    private static final int ERROR_CODE_INIT_FAILED = 3;

    public static IronSourceError buildLoadFailedError(String reason) {
        return new IronSourceError(ERROR_CODE_LOAD_FAILED, reason);
    }

    public static IronSourceError buildInitFailedError(String reason) {
        return new IronSourceError(ERROR_CODE_INIT_FAILED, reason);
    }

    public static IronSourceError buildNoAdsToShowError(String adUnit) {
        return new IronSourceError(ERROR_CODE_NO_ADS_TO_SHOW, "No ads to show for " + adUnit);
    }
}
