// Stand-in for the FairBid SDK's placement types (com.fyber.fairbid.ads.PlacementType).
package com.fyber.fairbid.ads;

public enum PlacementType {
    BANNER,
    INTERSTITIAL,
    REWARDED
}
