package com.ironsource.adqualitysdk.sdk.internal;

final class NotifyItemTask extends SafeRunnable {

    private CompletionListener item;

    NotifyItemTask(CompletionListener item) {
        this.item = item;
    }

    @Override
    public final void execute() {
        this.item.onComplete();
    }
}
