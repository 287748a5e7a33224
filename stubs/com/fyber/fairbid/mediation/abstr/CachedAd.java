// Stand-in for the FairBid SDK's cached ad (com.fyber.fairbid.mediation.abstr.CachedAd); only the type is used.
package com.fyber.fairbid.mediation.abstr;

public interface CachedAd {
}
