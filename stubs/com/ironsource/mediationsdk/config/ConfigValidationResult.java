// Stand-in for the host mediation SDK's config validation result.
package com.ironsource.mediationsdk.config;

public class ConfigValidationResult {

    private boolean mIsValid = true;
    private String mReason;

    public void setInvalid(String reason) {
        mIsValid = false;
        mReason = reason;
    }

    public boolean isValid() {
        return mIsValid;
    }

    public String getReason() {
        return mReason;
    }
}
