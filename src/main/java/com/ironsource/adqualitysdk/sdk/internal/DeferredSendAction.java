/*
 * When run, adds itself to the queue of the tracker's access$30200 object, then calls access$30300
 * with the callback and the result factory.
 */
package com.ironsource.adqualitysdk.sdk.internal;

final class DeferredSendAction implements Action {
    @Override
    public final void run() {
        TrackingManager.access$30200(this.owner.tracker).enqueue(this);
        TrackingManager.access$30300(this.owner.tracker, this.callback, this.resultFactory);
    }

    /**
     * Passed through unchanged to the tracker's access$30300 call.
     */
    private TrackingManager.ResultFactory resultFactory;

    private MessageSender owner;

    private ResponseCallback callback;

    DeferredSendAction(MessageSender sender, ResponseCallback responseCallback, TrackingManager.ResultFactory resultFactory) {
        this.owner = sender;
        this.callback = responseCallback;
        this.resultFactory = resultFactory;
    }
}
