/*
 * Posted by RoundDoneTask, this task runs one of two SdkInitializer calls on the owner.
 */
package com.ironsource.adqualitysdk.sdk.internal;

final class RoundDoneReportTask extends SafeRunnable {
	private RoundDoneTask parent;

	RoundDoneReportTask(RoundDoneTask task) {
		this.parent = task;
	}

	@Override
	public final void execute() {
		// Only one branch runs, because a false check returns before the second call.
		if (!SdkInitializer.access$31400(this.parent.owner)) {
			SdkInitializer.access$30300(this.parent.owner);
			return;
		}
		SdkInitializer.access$30400(this.parent.owner);
	}
}
