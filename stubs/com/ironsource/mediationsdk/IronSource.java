// Stand-in for the host mediation SDK's entry class: only its ad units.
package com.ironsource.mediationsdk;

public class IronSource {

    public enum AD_UNIT {
        REWARDED_VIDEO,
        INTERSTITIAL,
        OFFERWALL,
        BANNER
    }
}
