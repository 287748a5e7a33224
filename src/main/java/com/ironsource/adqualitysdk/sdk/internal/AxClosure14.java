package com.ironsource.adqualitysdk.sdk.internal;

import android.content.Context;

final class AxClosure14 extends SafeRunnable {

	final SafeRunnable callback;
	final Context context;
	final SdkInitializer owner;

	AxClosure14(SdkInitializer sdkInitializer, Context context, SafeRunnable safeRunnable) {
		this.owner = sdkInitializer;
		this.context = context;
		this.callback = safeRunnable;
	}

	@Override
	public final void execute() {
		StringSource source = SdkEnvironment.getStringSource();
		String identifier = SdkEnvironment.getIdentifier();
		String lowerCase = identifier.toLowerCase();
		SdkInitializer.access$31900(this.owner).addTask(lowerCase);
		TaskExecutor.runTask(new AxClosure14x4(this, lowerCase, identifier, source));
	}
}
