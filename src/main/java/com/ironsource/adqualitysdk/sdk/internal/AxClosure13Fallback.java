package com.ironsource.adqualitysdk.sdk.internal;

final class AxClosure13Fallback extends SafeRunnable {
	private AxClosure13 parent;

	AxClosure13Fallback(AxClosure13 closure) {
		this.parent = closure;
	}

	@Override
	public final void execute() {
		SdkInitializer.access$32300(this.parent.owner, this.parent.context, this.parent.pending, this.parent.callback);
	}
}
