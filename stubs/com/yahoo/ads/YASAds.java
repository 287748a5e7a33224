// Stand-in for the Yahoo Ads SDK's entry class (com.yahoo.ads.YASAds), which no registry serves; only the class is used.
package com.yahoo.ads;

public final class YASAds {
    private YASAds() {
    }
}
