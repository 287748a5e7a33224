// Stand-in for the FairBid SDK's interstitial listener (com.fyber.fairbid.ads.interstitial.InterstitialListener); only the type is used.
package com.fyber.fairbid.ads.interstitial;

public interface InterstitialListener {
}
