/*
 * Stops the owning ConnectivityChangeTask's EventSender, then passes false to access$30200, the
 * reverse of EventSenderStopTask's order.
 */
package com.ironsource.adqualitysdk.sdk.internal;

final class EventSenderHaltTask extends SafeRunnable {
    private ConnectivityChangeTask owner;

    EventSenderHaltTask(ConnectivityChangeTask task) {
        this.owner = task;
    }

    @Override
    public final void execute() {
        this.owner.owner.stop();
        EventSender.access$30200(this.owner.owner, false);
    }
}
