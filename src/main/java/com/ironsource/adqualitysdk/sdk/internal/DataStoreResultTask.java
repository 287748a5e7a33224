package com.ironsource.adqualitysdk.sdk.internal;

final class DataStoreResultTask extends SafeRunnable {
    private IxClosure owner;
    private String value;

    DataStoreResultTask(IxClosure closure, String value) {
        this.owner = closure;
        this.value = value;
    }

    @Override
    public final void execute() {
        this.owner.listener.onResult(this.value);
    }
}
