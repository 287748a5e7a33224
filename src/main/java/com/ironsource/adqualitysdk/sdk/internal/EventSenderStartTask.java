package com.ironsource.adqualitysdk.sdk.internal;

final class EventSenderStartTask extends SafeRunnable {
    private IuClosure owner;

    EventSenderStartTask(IuClosure closure) {
        this.owner = closure;
    }

    @Override
    public final void execute() {
        EventSender.access$30200(this.owner.owner, true);
        this.owner.owner.start();
    }
}
