package com.ironsource.adqualitysdk.sdk.internal;

final class AxClosure13DelayedStep extends SafeRunnable {
	private AxClosure13Step parent;

	AxClosure13DelayedStep(AxClosure13Step step) {
		this.parent = step;
	}

	@Override
	public final void execute() {
		SdkInitializer.access$32300(this.parent.parent.owner, this.parent.parent.context, this.parent.parent.pending, this.parent.parent.callback);
	}
}
