/*
 * Runs a bridge's start, filling its method table so invoke can answer.
 */
package com.ironsource.adqualitysdk.sdk.internal;

final class BridgeStartTask extends SafeRunnable {
	private BridgeHost target;

	BridgeStartTask(BridgeHost bridgeHost) {
		this.target = bridgeHost;
	}

	@Override
	public final void execute() {
		this.target.start();
	}
}
