/*
 * Forwards each reported event name to a RegisterEventTask on TaskExecutor, keeping its creating
 * SdkInitTask for that task.
 */
package com.ironsource.adqualitysdk.sdk.internal;

class EventForwarder
        implements EventNameListener {
    final SdkInitTask outer;

    EventForwarder(SdkInitTask outer) {
        this.outer = outer;
    }

    @Override
    public void onEvent(String name) {
        TaskExecutor.execute(new RegisterEventTask(this, name));
    }
}
