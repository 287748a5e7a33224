/*
 * When run, passes the stored index to the onRetry method of the owning LongPressTask's listener.
 */
package com.ironsource.adqualitysdk.sdk.internal;

final class IndexedTask extends SafeRunnable {
    private LongPressTask owner;
    private int index;

    IndexedTask(LongPressTask owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public final void execute() {
        this.owner.listener.onRetry(this.index);
    }
}
