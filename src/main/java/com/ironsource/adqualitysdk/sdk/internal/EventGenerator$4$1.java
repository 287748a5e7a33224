package com.ironsource.adqualitysdk.sdk.internal;

import org.json.JSONObject;

final class EventGenerator$4$1 extends SafeRunnable {
    private EventGenerator$4 this$1;
    private JSONObject val$event;

    EventGenerator$4$1(EventGenerator$4 owner, JSONObject event) {
        this.this$1 = owner;
        this.val$event = event;
    }

    @Override
    public final void execute() {
        this.this$1.val$listener.onEventGenerated(this.val$event);
    }
}
