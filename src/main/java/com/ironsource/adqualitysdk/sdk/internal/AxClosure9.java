package com.ironsource.adqualitysdk.sdk.internal;

import android.content.Context;

final class AxClosure9 extends SafeRunnable {
	final Runnable callback;
	private Context context;
	private SdkInitializer owner;

	AxClosure9(SdkInitializer sdkInitializer, Runnable runnable, Context context) {
		this.owner = sdkInitializer;
		this.callback = runnable;
		this.context = context;
	}

	@Override
	public final void execute() {
		TaskExecutor.postTask(new AxClosure9Callback(this));
		SdkInitializer.access$32100(this.owner, this.context);
	}
}
