/*
 * Hands the message it was built with to its callback's onResponse when run.
 */
package com.ironsource.adqualitysdk.sdk.internal;

final class SendResponseTask extends SafeRunnable {
    @Override
    public final void execute() throws Exception {
        this.callback.onResponse(this.message);
    }

    private ResponseCallback callback;

    private MessageData message;

    SendResponseTask(ResponseCallback responseCallback, MessageData messageData) {
        this.callback = responseCallback;
        this.message = messageData;
    }
}
