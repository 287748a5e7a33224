/*
 * Second step of registering the mediation network: queues a BridgeCreateTask built from the
 * register task's initializer, context and callback, together with the lower-cased identifier, the
 * network's config, the original identifier and the network itself.
 */
package com.ironsource.adqualitysdk.sdk.internal;

final class MediationBridgeTask extends SafeRunnable {
	private MediationRegisterTask parent;
	private String taskName;
	private String identifier;
	private AdNetwork source;

	MediationBridgeTask(MediationRegisterTask task, String taskName, String identifier, AdNetwork source) {
		this.parent = task;
		this.taskName = taskName;
		this.identifier = identifier;
		this.source = source;
	}

	@Override
	public final void execute() {
		TaskExecutor.runTask(new BridgeCreateTask(this.parent.owner, this.parent.context, this.taskName, this.source.getConfig(), this.taskName, this.identifier, this.source, this.parent.callback));
	}
}
