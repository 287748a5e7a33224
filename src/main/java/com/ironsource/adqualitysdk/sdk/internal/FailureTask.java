/*
 * Passes a transport failure message unchanged to the owning listener's onError. ErrorTask, by
 * contrast, builds its message from the status and body.
 */
package com.ironsource.adqualitysdk.sdk.internal;

final class FailureTask extends SafeRunnable {

    private SendCallback outer;
    private MessageData response;
    private String message;

    FailureTask(SendCallback outer, MessageData response, String message) {
        this.outer = outer;
        this.response = response;
        this.message = message;
    }

    @Override
    public final void execute() {
        this.outer.owner.listener.onError(this.response, this.message);
    }
}
