/*
 * Creates a network's bridge and hands it on in one step, run as a SafeRunnable.
 * SdkInitializer.access$31000 builds the bridge from the context, placement and AdUnit.
 * access$31800 then receives that bridge together with the keys, the network, a fixed true flag
 * and the follow-on task.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import android.content.Context;

final class BridgeCreateTask extends SafeRunnable {
	private String placement;
	private String sdkKey;
	private Context context;
	private SdkInitializer owner;
	private AdUnit settings;
	private String appKey;
	private AdNetwork identity;
	private SafeRunnable callback;

	BridgeCreateTask(SdkInitializer sdkInitializer, Context context, String placement, AdUnit settings, String sdkKey, String appKey, AdNetwork identity, SafeRunnable safeRunnable) {
		this.owner = sdkInitializer;
		this.context = context;
		this.placement = placement;
		this.settings = settings;
		this.sdkKey = sdkKey;
		this.appKey = appKey;
		this.identity = identity;
		this.callback = safeRunnable;
	}

	@Override
	public final void execute() {
		BridgeHost bridge = SdkInitializer.access$31000(this.owner, this.context, this.placement, this.settings);
		// Gets the bridge exactly as access$31000 returned it, with no check in between.
		SdkInitializer.access$31800(this.owner, this.context, this.sdkKey, this.appKey, this.identity, bridge, true, this.settings, this.callback);
	}
}
