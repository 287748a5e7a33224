// Stand-in for the FairBid SDK's adapter configuration (com.fyber.fairbid.mediation.adapter.AdapterConfiguration); only the type is used.
package com.fyber.fairbid.mediation.adapter;

public class AdapterConfiguration {
}
