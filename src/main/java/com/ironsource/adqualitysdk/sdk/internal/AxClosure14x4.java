package com.ironsource.adqualitysdk.sdk.internal;

final class AxClosure14x4 extends SafeRunnable {
	private AxClosure14 parent;
	private String taskName;
	private String identifier;
	private StringSource source;

	AxClosure14x4(AxClosure14 closure, String taskName, String identifier, StringSource source) {
		this.parent = closure;
		this.taskName = taskName;
		this.identifier = identifier;
		this.source = source;
	}

	@Override
	public final void execute() {
		TaskExecutor.runTask(new AxClosure3(this.parent.owner, this.parent.context, this.taskName, this.source.getConfig(), this.taskName, this.identifier, this.source, this.parent.callback));
	}
}
