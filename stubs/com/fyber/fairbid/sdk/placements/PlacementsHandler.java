// Stand-in for the FairBid SDK's placements handler (com.fyber.fairbid.sdk.placements.PlacementsHandler); only the type is used.
package com.fyber.fairbid.sdk.placements;

public class PlacementsHandler {
}
