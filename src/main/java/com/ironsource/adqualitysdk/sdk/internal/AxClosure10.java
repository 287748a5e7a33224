package com.ironsource.adqualitysdk.sdk.internal;

final class AxClosure10 extends SafeRunnable {
	private BridgeHost target;

	AxClosure10(BridgeHost bridgeHost) {
		this.target = bridgeHost;
	}

	@Override
	public final void execute() {
		this.target.start();
	}
}
