/*
 * Marks one network's bridge as unsupported, at most once per bridge key. Unless the owner's map
 * from access$31600 already holds the key, it posts an UNSUPPORTED listener task and stores the
 * bridge's report, with one flag set false, in the access$30600 map. It then puts the task result
 * into the map it checked. Last, it tells the app's init listener that the network SDK needs a
 * newer ad quality SDK, and reports the error.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import android.text.TextUtils;
import android.view.MotionEvent;

import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;

import org.json.JSONException;
import org.json.JSONObject;

final class BridgeUnsupportedTask extends SafeRunnable {
	private static int state = 1;
	private static int seed;
	/**
	 * The four key chars that decode mixes in: key0 and key1 step the second char of a pair, key2
	 * and key3 the first.
	 */
	private static char key0 = '\ua9a6';
	private static char key1 = '\u3161';
	private static char key3 = '\u26e5';
	private static char key2 = '\ue243';

	private BridgeAttachTask owner;

	BridgeUnsupportedTask(BridgeAttachTask task) {
		this.owner = task;
	}

	@Override
	public final void execute() {
		int next = seed + 15;
		state = next % 128;
		// The key is put into this same map further down, so a later run for the same bridge skips
		// the whole block.
		if (!SdkInitializer.access$31600(this.owner.owner).containsKey(this.owner.bridge.getKey())) {
			TaskExecutor.postTask(new AddListenerTask(SdkInitializer.access$31900(this.owner.owner), this.owner.bridge.getKey(), TaskData.TaskDataCallback.UNSUPPORTED));
			JSONObject report = SdkInitializer.access$31700(this.owner.owner, this.owner.bridge);
			try {
				// A JSONException is dropped, so the report is stored whether or not the flag was
				// set.
				report.put(decode("", 2 - TextUtils.lastIndexOf("", '0', 0, 0)).intern(), false);
			} catch (JSONException e) {
			}
			SdkInitializer.access$30600(this.owner.owner).put(this.owner.bridge.getKey(), report);
			String taskResult = SdkInitializer.access$31900(this.owner.owner).getTaskResult(this.owner.bridge.getKey());
			// From here on the bridge counts as handled for the check above.
			SdkInitializer.access$31600(this.owner.owner).put(this.owner.bridge.getKey(), taskResult);
			// The message joins the bridge's name, its SDK version and the supported version, each
			// followed by a fixed piece of text.
			this.owner.owner.getListener().adQualitySdkInitFailed(ISAdQualityInitError.AD_NETWORK_SDK_REQUIRES_NEWER_AD_QUALITY_SDK,
					new StringBuilder().append(this.owner.bridge.getName())
					.append(decode("", android.os.Process.getGidForName("") + 14).intern()).append(this.owner.bridge.getVersion())
					.append(decode("", (android.os.Process.getThreadPriority(0) + 20 >> 6) + 29).intern()).append(this.owner.bridge.getSupportedVersion())
					.append(decode("", 8 - MotionEvent.axisFromString("")).intern()).toString());
			// Passes the task result as the message and no throwable.
			ErrorReporter.report(decode("", (android.os.Process.myPid() >> 22) + 16).intern(), taskResult, null, true, true, true);
			int after = state + 27;
			seed = after % 128;
		}
	}

	// Decodes an obfuscated string literal in two-character blocks.
	private static String decode(String encoded, int length) {
		// Each step reads two chars, so the input must have even length.
		char[] chars = encoded != null ? encoded.toCharArray() : null;
		String result;
		// BlockDecoderState.index is static, so it is stepped only under its lock, keeping
		// concurrent decodes from sharing a position.
		synchronized (BlockDecoderState.lock) {
			char[] output = new char[chars.length];
			BlockDecoderState.index = 0;
			char[] pair = new char[2];
			while (BlockDecoderState.index < chars.length) {
				pair[0] = chars[BlockDecoderState.index];
				pair[1] = chars[BlockDecoderState.index + 1];
				int sum = 58224;
				// Sixteen rounds per pair. Each round subtracts from the second char a mix of the
				// first char, the running sum, key0 and key1. It then subtracts from the first
				// char a mix of the second, the sum, key2 and key3, and lowers the sum by 40503.
				// Char arithmetic wraps mod 65536.
				for (int round = 0; round < 16; round++) {
					pair[1] -= pair[0] + sum ^ (pair[0] << 4) + key0 ^ (pair[0] >>> 5) + key1;
					pair[0] -= pair[1] + sum ^ (pair[1] << 4) + key2 ^ (pair[1] >>> 5) + key3;
					sum -= 40503;
				}
				output[BlockDecoderState.index] = pair[0];
				output[BlockDecoderState.index + 1] = pair[1];
				BlockDecoderState.index += 2;
			}
			// Keeps at most length chars; a larger length gives the whole output.
			result = new String(output, 0, Math.min(length, output.length));
		}
		return result;
	}
}
