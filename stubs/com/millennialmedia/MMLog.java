// Stand-in for the ad network SDK's log settings: keeps the level.
package com.millennialmedia;

public class MMLog {

    private static int sLogLevel;

    public static void setLogLevel(int level) {
        sLogLevel = level;
    }
}
