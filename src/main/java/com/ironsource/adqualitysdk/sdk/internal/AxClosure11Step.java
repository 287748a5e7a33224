package com.ironsource.adqualitysdk.sdk.internal;

final class AxClosure11Step extends SafeRunnable {
	private AxClosure11 parent;

	AxClosure11Step(AxClosure11 closure) {
		this.parent = closure;
	}

	@Override
	public final void execute() {
		if (!SdkInitializer.access$31400(this.parent.owner)) {
			SdkInitializer.access$30300(this.parent.owner);
			return;
		}
		SdkInitializer.access$30400(this.parent.owner);
	}
}
