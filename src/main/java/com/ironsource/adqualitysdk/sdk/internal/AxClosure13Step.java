package com.ironsource.adqualitysdk.sdk.internal;

final class AxClosure13Step extends SafeRunnable {

	final AxClosure13 parent;

	AxClosure13Step(AxClosure13 closure) {
		this.parent = closure;
	}

	@Override
	public final void execute() {
		if (SdkInitializer.access$31400(this.parent.owner)) {
			TaskExecutor.postTaskDelayed(new AxClosure13DelayedStep(this), AdConfig.getInstance().getDelay());
		}
	}
}
