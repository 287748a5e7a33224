package com.ironsource.adqualitysdk.sdk.internal;

final class AxClosure7 extends SafeRunnable {

	private Runnable task;

	AxClosure7(Runnable runnable) {
		this.task = runnable;
	}

	@Override
	public final void execute() {
		this.task.run();
	}
}
