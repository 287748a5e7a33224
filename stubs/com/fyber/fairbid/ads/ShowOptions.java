// Stand-in for the FairBid SDK's show options (com.fyber.fairbid.ads.ShowOptions); only the type is used.
package com.fyber.fairbid.ads;

public class ShowOptions {
}
