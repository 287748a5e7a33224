// Stand-in for the FairBid SDK's adapter pool (com.fyber.fairbid.mediation.adapter.AdapterPool); only the type is used.
package com.fyber.fairbid.mediation.adapter;

public class AdapterPool {
}
