// Stand-in for the ad network SDK's app info: the site id.
package com.millennialmedia;

public class AppInfo {

    private String mSiteId;

    public void setSiteId(String siteId) {
        mSiteId = siteId;
    }

    public String getSiteId() {
        return mSiteId;
    }
}
