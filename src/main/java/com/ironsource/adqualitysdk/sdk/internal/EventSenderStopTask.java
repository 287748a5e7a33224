package com.ironsource.adqualitysdk.sdk.internal;

final class EventSenderStopTask extends SafeRunnable {
    private IuClosure owner;

    EventSenderStopTask(IuClosure closure) {
        this.owner = closure;
    }

    @Override
    public final void execute() {
        EventSender.access$30200(this.owner.owner, false);
        this.owner.owner.stop();
    }
}
