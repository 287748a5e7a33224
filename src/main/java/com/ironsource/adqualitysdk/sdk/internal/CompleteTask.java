package com.ironsource.adqualitysdk.sdk.internal;

final class CompleteTask extends SafeRunnable {

    private SendCallback outer;
    private MessageData response;

    CompleteTask(SendCallback o, MessageData response) {
        this.outer = o;
        this.response = response;
    }

    @Override
    public final void execute() {
        this.outer.owner.listener.onResponse(this.response);
    }
}
