/*
 * After a disabled network, calls access$32300 again with the parent task's initializer, context,
 * pending list and callback.
 */
package com.ironsource.adqualitysdk.sdk.internal;

final class PendingNetworkSkipTask extends SafeRunnable {
	private PendingNetworkTask parent;

	PendingNetworkSkipTask(PendingNetworkTask task) {
		this.parent = task;
	}

	@Override
	public final void execute() {
		SdkInitializer.access$32300(this.parent.owner, this.parent.context, this.parent.pending, this.parent.callback);
	}
}
