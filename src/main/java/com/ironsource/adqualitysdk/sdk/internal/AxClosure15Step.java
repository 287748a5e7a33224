package com.ironsource.adqualitysdk.sdk.internal;

final class AxClosure15Step extends SafeRunnable {
	private AxClosure15 owner;

	AxClosure15Step(AxClosure15 parent) {
		this.owner = parent;
	}

	@Override
	public final void execute() {
		if (SdkInitializer.access$31400(this.owner.owner)) {
			SdkInitializer.access$30300(this.owner.owner);
		}
	}
}
