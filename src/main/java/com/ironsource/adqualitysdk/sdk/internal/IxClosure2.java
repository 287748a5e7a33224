package com.ironsource.adqualitysdk.sdk.internal;

final class IxClosure2 extends SafeRunnable {
    IxClosure2(DataStore.CompletionListener listener) {
    }

    @Override
    public final void execute() {
    }
}
