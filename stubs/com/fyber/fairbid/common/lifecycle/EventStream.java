// Stand-in for the FairBid SDK's event stream (com.fyber.fairbid.common.lifecycle.EventStream); only the type is used.
package com.fyber.fairbid.common.lifecycle;

public class EventStream {
}
