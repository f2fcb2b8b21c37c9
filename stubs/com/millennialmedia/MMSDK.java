// Stand-in for the ad network SDK's entry class: initialization, user data and app info.
package com.millennialmedia;

import android.app.Application;

public class MMSDK {

    private static boolean sInitialized;
    private static UserData sUserData;
    private static AppInfo sAppInfo;

    public static void initialize(Application application) throws MMException {
        if (application == null) {
            throw new MMException("No application to initialize with");
        }
        sInitialized = true;
    }

    public static boolean isInitialized() {
        return sInitialized;
    }

    public static void setUserData(UserData userData) throws MMException {
        checkInitialized();
        sUserData = userData;
    }

    public static UserData getUserData() {
        return sUserData;
    }

    public static void setAppInfo(AppInfo appInfo) throws MMException {
        checkInitialized();
        sAppInfo = appInfo;
    }

    public static AppInfo getAppInfo() {
        return sAppInfo;
    }

    private static void checkInitialized() throws MMException {
        if (!sInitialized) {
            throw new MMException("MMSDK is not initialized");
        }
    }
}
