// Stand-in for the host mediation SDK's logger: prints each line with its tag.
package com.ironsource.mediationsdk.logger;

public class IronSourceLogger {

    public enum IronSourceTag {
        INTERNAL
    }

    public void log(IronSourceTag tag, String message, int level) {
        System.out.println(tag + ": " + message);
    }
}
