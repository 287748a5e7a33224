/*
 * Handles one pending network key. If AdConfig enables the key for access$30700's value, it starts
 * the network through access$31200, with a PendingNetworkUpTask to follow. Otherwise it fills a
 * JSON object through access$32600, puts it under the key into access$30600's result, and posts a
 * PendingNetworkSkipTask after AdConfig's delay.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import android.content.Context;

import java.util.List;

import org.json.JSONObject;

final class PendingNetworkTask extends SafeRunnable {
	final Context context;
	final List pending;
	final Runnable callback;
	final SdkInitializer owner;
	private String key;
	private String sdkKey;
	private List configs;

	PendingNetworkTask(SdkInitializer sdkInitializer, String key, Context context, String sdkKey, List configs, List pending, Runnable callback) {
		this.owner = sdkInitializer;
		this.key = key;
		this.context = context;
		this.sdkKey = sdkKey;
		this.configs = configs;
		this.pending = pending;
		this.callback = callback;
	}

	@Override
	public final void execute() {
		if (AdConfig.getInstance().isEnabled(this.key, SdkInitializer.access$30700(this.owner))) {
			SdkInitializer.access$31200(this.owner, this.context, this.sdkKey, this.key, this.configs, new PendingNetworkUpTask(this));
			// Returning here keeps the enabled path from also recording the key as skipped and
			// posting a skip task.
			return;
		}
		JSONObject json = new JSONObject();
		SdkInitializer.access$32600(this.owner, this.key, json);
		SdkInitializer.access$30600(this.owner).put(this.key, json);
		TaskExecutor.postTaskDelayed(new PendingNetworkSkipTask(this), AdConfig.getInstance().getDelay());
	}
}
