package com.ironsource.adqualitysdk.sdk.internal;

final class AxClosure11 extends SafeRunnable {

	final SdkInitializer owner;

	AxClosure11(SdkInitializer owner) {
		this.owner = owner;
	}

	@Override
	public final void execute() {
		TaskExecutor.postTask(new AxClosure11Step(this));
	}
}
