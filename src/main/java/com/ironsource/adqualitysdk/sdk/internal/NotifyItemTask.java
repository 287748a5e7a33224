/*
 * Calls one CompletionListener's onComplete from a queued task. SendCallback queues one of these
 * per listener on a 403.
 */
package com.ironsource.adqualitysdk.sdk.internal;

final class NotifyItemTask extends SafeRunnable {

    private DataStore.CompletionListener item;

    NotifyItemTask(DataStore.CompletionListener item) {
        this.item = item;
    }

    @Override
    public final void execute() {
        this.item.onComplete();
    }
}
