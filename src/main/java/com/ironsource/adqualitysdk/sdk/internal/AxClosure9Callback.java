package com.ironsource.adqualitysdk.sdk.internal;

final class AxClosure9Callback extends SafeRunnable {

	private AxClosure9 owner;

	AxClosure9Callback(AxClosure9 parent) {
		this.owner = parent;
	}

	@Override
	public final void execute() {
		this.owner.callback.run();
	}
}
