/*
 * Passes true to the owning EventSender's access$30200 first, then starts the sender, the mirror
 * of EventSenderStopTask.
 */
package com.ironsource.adqualitysdk.sdk.internal;

final class EventSenderStartTask extends SafeRunnable {
    private ConnectivityChangeTask owner;

    EventSenderStartTask(ConnectivityChangeTask task) {
        this.owner = task;
    }

    @Override
    public final void execute() {
        EventSender.access$30200(this.owner.owner, true);
        this.owner.owner.start();
    }
}
