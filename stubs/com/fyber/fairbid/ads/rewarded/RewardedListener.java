// Stand-in for the FairBid SDK's rewarded listener (com.fyber.fairbid.ads.rewarded.RewardedListener); only the type is used.
package com.fyber.fairbid.ads.rewarded;

public interface RewardedListener {
}
