/*
 * Defers round-done handling by posting a RoundDoneReportTask, which reaches this owner through
 * the field.
 */
package com.ironsource.adqualitysdk.sdk.internal;

final class RoundDoneTask extends SafeRunnable {

	final SdkInitializer owner;

	RoundDoneTask(SdkInitializer owner) {
		this.owner = owner;
	}

	@Override
	public final void execute() {
		TaskExecutor.postTask(new RoundDoneReportTask(this));
	}
}
