// Stand-in for the host mediation SDK's logger manager: hands out the one logger.
package com.ironsource.mediationsdk.logger;

public class IronSourceLoggerManager {

    private static final IronSourceLogger sLogger = new IronSourceLogger();

    public static IronSourceLogger getLogger() {
        return sLogger;
    }
}
