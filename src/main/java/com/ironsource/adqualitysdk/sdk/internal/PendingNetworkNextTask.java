/*
 * Calls access$32300 again with the initializer, context, pending list and callback of the
 * PendingNetworkTask two levels up.
 */
package com.ironsource.adqualitysdk.sdk.internal;

final class PendingNetworkNextTask extends SafeRunnable {
	private PendingNetworkUpTask parent;

	PendingNetworkNextTask(PendingNetworkUpTask step) {
		this.parent = step;
	}

	@Override
	public final void execute() {
		SdkInitializer.access$32300(this.parent.parent.owner, this.parent.parent.context, this.parent.parent.pending, this.parent.parent.callback);
	}
}
