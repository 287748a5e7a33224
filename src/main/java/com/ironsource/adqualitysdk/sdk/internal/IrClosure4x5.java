package com.ironsource.adqualitysdk.sdk.internal;

final class IrClosure4x5 implements Action {
    @Override
    public final void run() {
        TrackingManager.access$30200(this.owner.tracker).enqueue(this);
        TrackingManager.access$30300(this.owner.tracker, this.callback, this.resultFactory);
    }

    private TrackingManager.ResultFactory resultFactory;

    private IrClosure4 owner;

    private ResponseCallback callback;

    IrClosure4x5(IrClosure4 ir, ResponseCallback responseCallback, TrackingManager.ResultFactory resultFactory) {
        this.owner = ir;
        this.callback = responseCallback;
        this.resultFactory = resultFactory;
    }
}
