/*
 * Passed by InitializerStartTask as the callback of access$32300; it calls access$30300 on the
 * initializer only when access$31400 on that initializer returns true.
 */
package com.ironsource.adqualitysdk.sdk.internal;

final class InitializerStartDoneTask extends SafeRunnable {
	private InitializerStartTask owner;

	InitializerStartDoneTask(InitializerStartTask parent) {
		this.owner = parent;
	}

	@Override
	public final void execute() {
		if (SdkInitializer.access$31400(this.owner.owner)) {
			SdkInitializer.access$30300(this.owner.owner);
		}
	}
}
