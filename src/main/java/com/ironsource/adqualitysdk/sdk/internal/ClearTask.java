/*
 * When run, passes the listener's event manager to EventManager.access$31800.
 */
package com.ironsource.adqualitysdk.sdk.internal;

final class ClearTask extends SafeRunnable {

    private EventListener outer;

    ClearTask(EventListener outer) {
        this.outer = outer;
    }

    @Override
    public final void execute() {
        EventManager.access$31800(this.outer.eventManager);
    }
}
