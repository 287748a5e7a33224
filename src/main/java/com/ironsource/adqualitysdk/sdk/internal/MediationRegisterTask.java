/*
 * Registers the mediation network that SdkEnvironment reports. It records the network's
 * lower-cased identifier as a task on the object that access$31900 returns, then queues a
 * MediationBridgeTask to create the bridge.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import android.content.Context;

final class MediationRegisterTask extends SafeRunnable {

	final SafeRunnable callback;
	final Context context;
	final SdkInitializer owner;

	MediationRegisterTask(SdkInitializer sdkInitializer, Context context, SafeRunnable safeRunnable) {
		this.owner = sdkInitializer;
		this.context = context;
		this.callback = safeRunnable;
	}

	@Override
	public final void execute() {
		AdNetwork source = SdkEnvironment.getMediationNetwork();
		String identifier = SdkEnvironment.getIdentifier();
		// The identifier must not be null, since toLowerCase on null throws a
		// NullPointerException; the default locale decides the case mapping.
		String lowerCase = identifier.toLowerCase();
		SdkInitializer.access$31900(this.owner).addTask(lowerCase);
		TaskExecutor.runTask(new MediationBridgeTask(this, lowerCase, identifier, source));
	}
}
