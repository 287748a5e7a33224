package com.ironsource.adqualitysdk.sdk.internal;

class EventForwarder
        implements EventNameListener {
    final SdkInitTask outer;

    EventForwarder(SdkInitTask o) {
        outer = o;
    }

    @Override
    public void onEvent(String s) {
        TaskExecutor.execute(new RegisterEventTask(this, s));
    }
}
