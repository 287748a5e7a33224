package com.ironsource.adqualitysdk.sdk.internal;

final class EventSenderHaltTask extends SafeRunnable {
    private IuClosure owner;

    EventSenderHaltTask(IuClosure closure) {
        this.owner = closure;
    }

    @Override
    public final void execute() {
        this.owner.owner.stop();
        EventSender.access$30200(this.owner.owner, false);
    }
}
