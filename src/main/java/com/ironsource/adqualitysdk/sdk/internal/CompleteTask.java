/*
 * Hands a successful response to the listener of the GeneratedEventListener that owns the
 * SendCallback, from a task submitted to TaskExecutor.
 */
package com.ironsource.adqualitysdk.sdk.internal;

final class CompleteTask extends SafeRunnable {

    private SendCallback outer;
    private MessageData response;

    CompleteTask(SendCallback outer, MessageData response) {
        this.outer = outer;
        this.response = response;
    }

    @Override
    public final void execute() {
        this.outer.owner.listener.onResponse(this.response);
    }
}
