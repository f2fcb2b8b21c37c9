// Stand-in for the host mediation SDK's rewarded video listener; this adapter calls none of it.
package com.ironsource.mediationsdk.sdk;

public interface RewardedVideoManagerListener {
}
