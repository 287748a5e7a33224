// Stand-in for the FairBid SDK's rewarded API (com.fyber.fairbid.ads.Rewarded): keeps the listener it is given.
package com.fyber.fairbid.ads;

import com.fyber.fairbid.ads.rewarded.RewardedListener;

public final class Rewarded {
    private static volatile RewardedListener listener;

    private Rewarded() {
    }

    public static void setRewardedListener(RewardedListener rewardedListener) {
        listener = rewardedListener;
    }
}
