/*
 * Runs the callback held by its RoundEndTask when the executor processes it.
 */
package com.ironsource.adqualitysdk.sdk.internal;

final class RoundEndCallbackTask extends SafeRunnable {

	private RoundEndTask owner;

	RoundEndCallbackTask(RoundEndTask parent) {
		this.owner = parent;
	}

	@Override
	public final void execute() {
		this.owner.callback.run();
	}
}
