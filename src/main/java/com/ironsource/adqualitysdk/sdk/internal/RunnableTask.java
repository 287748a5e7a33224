/*
 * Adapts a plain Runnable to SafeRunnable by running it from execute.
 */
package com.ironsource.adqualitysdk.sdk.internal;

final class RunnableTask extends SafeRunnable {

	private Runnable task;

	RunnableTask(Runnable runnable) {
		this.task = runnable;
	}

	@Override
	public final void execute() {
		this.task.run();
	}
}
