package com.ironsource.adqualitysdk.sdk.internal;

class EventForwarder
        implements EventListener2 {
    final RClosure2 outer;

    EventForwarder(RClosure2 o) {
        outer = o;
    }

    @Override
    public void onEvent(String s) {
        TaskExecutor.execute(new RegisterEventTask(this, s));
    }
}
