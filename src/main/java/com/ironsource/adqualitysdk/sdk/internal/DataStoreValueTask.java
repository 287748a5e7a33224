package com.ironsource.adqualitysdk.sdk.internal;

final class DataStoreValueTask extends SafeRunnable {
    private IxClosure4 owner;
    private boolean result;

    DataStoreValueTask(IxClosure4 closure, boolean result) {
        this.owner = closure;
        this.result = result;
    }

    @Override
    public final void execute() {
        this.owner.listener.onValue(this.result);
    }
}
