/*
 * Queues its callback as a separate task and passes the context to an SdkInitializer routine.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import android.content.Context;

final class RoundEndTask extends SafeRunnable {
	final Runnable callback;
	private Context context;
	private SdkInitializer owner;

	RoundEndTask(SdkInitializer sdkInitializer, Runnable runnable, Context context) {
		this.owner = sdkInitializer;
		this.callback = runnable;
		this.context = context;
	}

	@Override
	public final void execute() {
		// The callback is queued rather than run inline, so it does not delay the call below.
		TaskExecutor.postTask(new RoundEndCallbackTask(this));
		SdkInitializer.access$32100(this.owner, this.context);
	}
}
