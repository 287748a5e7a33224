/*
 * Runs after a pending network starts: only when access$31400 on the initializer returns true does
 * it post a PendingNetworkNextTask after AdConfig's delay.
 */
package com.ironsource.adqualitysdk.sdk.internal;

final class PendingNetworkUpTask extends SafeRunnable {

	final PendingNetworkTask parent;

	PendingNetworkUpTask(PendingNetworkTask task) {
		this.parent = task;
	}

	@Override
	public final void execute() {
		if (SdkInitializer.access$31400(this.parent.owner)) {
			TaskExecutor.postTaskDelayed(new PendingNetworkNextTask(this), AdConfig.getInstance().getDelay());
		}
	}
}
