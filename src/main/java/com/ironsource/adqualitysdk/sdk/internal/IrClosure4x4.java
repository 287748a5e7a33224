package com.ironsource.adqualitysdk.sdk.internal;

final class IrClosure4x4 extends SafeRunnable {
    @Override
    public final void execute() throws Exception {
        this.callback.onResponse(this.message);
    }

    private ResponseCallback callback;

    private MessageData message;

    IrClosure4x4(ResponseCallback responseCallback, MessageData messageData) {
        this.callback = responseCallback;
        this.message = messageData;
    }
}
