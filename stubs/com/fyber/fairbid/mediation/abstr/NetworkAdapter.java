// Stand-in for the FairBid SDK's network adapter (com.fyber.fairbid.mediation.abstr.NetworkAdapter); only the type is used.
package com.fyber.fairbid.mediation.abstr;

public abstract class NetworkAdapter {
}
