/*
 * Passes false to the owning EventSender's access$30200 first, then stops the sender, the mirror
 * of EventSenderStartTask.
 */
package com.ironsource.adqualitysdk.sdk.internal;

final class EventSenderStopTask extends SafeRunnable {
    private ConnectivityChangeTask owner;

    EventSenderStopTask(ConnectivityChangeTask task) {
        this.owner = task;
    }

    @Override
    public final void execute() {
        EventSender.access$30200(this.owner.owner, false);
        this.owner.owner.stop();
    }
}
