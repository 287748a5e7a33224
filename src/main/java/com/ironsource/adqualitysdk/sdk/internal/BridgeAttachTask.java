/*
 * Runs as a SafeRunnable after a network's bridge exists, and finishes bringing that bridge into
 * the SDK for an SdkInitializer. It skips a network already in the owner's collection, posts a
 * SetCallbackTask, and runs the follow-on task. For a deferred bridge, the follow-on task runs
 * only after the bridge passes a check. A bridge that passes SdkInitializer.access$31500 is logged
 * with its placement and a suffix picked by enabled, and its AdUnit is marked initialized. A
 * bridge that fails gets a BridgeUnsupportedTask posted instead.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

final class BridgeAttachTask extends SafeRunnable {
	private static char maskChar;
	private static int seed = 1;
	private static int state;
	private static int maskInt = -1983719327;
	private static long maskLong;

	/**
	 * When null, execute does nothing: nothing is posted and the next task never runs.
	 */
	final BridgeHost bridge;
	final SdkInitializer owner;
	private String taskName;
	private boolean enabled;
	private String placement;
	/**
	 * May be null. Runs early for a bridge that is not deferred, and only after a passed check for
	 * one that is.
	 */
	private SafeRunnable nextTask;
	private AdUnit adUnit;
	private Context context;
	private AdNetwork source;

	BridgeAttachTask(SdkInitializer sdkInitializer, BridgeHost bridge, AdNetwork source, String taskName, boolean enabled, SafeRunnable safeRunnable, String placement, AdUnit adUnit, Context context) {
		this.owner = sdkInitializer;
		this.bridge = bridge;
		this.source = source;
		this.taskName = taskName;
		this.enabled = enabled;
		this.nextTask = safeRunnable;
		this.placement = placement;
		this.adUnit = adUnit;
		this.context = context;
	}

	@Override
	public final void execute() {
		if (this.bridge != null) {
			int next = seed + 83;
			state = next % 128;
			if (next % 2 != 0) {
				boolean contains = SdkInitializer.access$30200(this.owner).contains(this.source);
				try {
					((BridgeAttachTask) null).superHashCode();
				} catch (Throwable e) {
					throw e;
				}
				if (contains) {
					return;
				}
			} else if (SdkInitializer.access$30200(this.owner).contains(this.source)) {
				// A source already in the collection from SdkInitializer.access$30200 ends the
				// step before anything is posted. This is the same collection the task adds the
				// source to further down.
				return;
			}
			// Posted rather than run in place, with the owner's access$31900 value, the task name,
			// the bridge and the enabled flag. It goes out before the check below, so it is posted
			// whether or not the bridge passes.
			TaskExecutor.postTask(new SetCallbackTask(SdkInitializer.access$31900(this.owner), this.taskName, this.bridge, this.enabled));
			// A bridge that is not deferred lets the next task run now, before the check, so that
			// task runs even if the bridge then proves unsupported.
			if (!this.bridge.isDeferred() && this.nextTask != null) {
				int step = state + 5;
				seed = step % 128;
				TaskExecutor.runTask(this.nextTask);
			}
			// Only a bridge for which SdkInitializer.access$31500 returns true is logged and
			// marked initialized. Any other bridge falls through to the BridgeUnsupportedTask post
			// at the end.
			if (SdkInitializer.access$31500(this.bridge)) {
				String tag = decryptText("", "\0\0\0\0", ViewConfiguration.getFadingEdgeLength() >> 16,
						(char) ((byte) KeyEvent.getModifierMetaStateMask() + 32813),
						"").intern();
				// The message is built from a first decoded piece, then the placement, then a
				// decoded piece, with the enabled-dependent suffix appended before logging.
				StringBuilder message = new StringBuilder()
						.append(decryptText("", "\0\0\0\0",
						1604057813 - KeyEvent.normalizeMetaState(0),
						(char) (11582 - (ViewConfiguration.getTouchSlop() >> 8)),
						"").intern())
						.append(this.placement)
						.append(decryptText("", "\0\0\0\0",
						ExpandableListView.getPackedPositionType(0L),
						(char) (51246 - (ViewConfiguration.getScrollDefaultDelay() >> 16)),
						"").intern());
				String suffix;
				if (this.enabled) {
					int branch = seed + 103;
					state = branch % 128;
					if ((branch % 2 != 0 ? 57 : 4) == 57) {
						suffix = decryptText("", "\0\0\0\0",
								-1 / ExpandableListView.getPackedPositionChild(1L), (char) TextUtils.indexOf("", ""),
								"").intern();
					} else {
						suffix = decryptText("", "\0\0\0\0",
								-1 - ExpandableListView.getPackedPositionChild(0L), (char) TextUtils.indexOf("", ""),
								"").intern();
					}
				} else {
					suffix = decryptText("", "\0\0\0\0", Color.rgb(0, 0, 0) - 1080611256,
							(char) (ViewConfiguration.getPressedStateDuration() >> 16),
							"").intern();
				}
				Logger.log(tag, message.append(suffix).toString());
				// This task marks the AdUnit initialized only here, after the log and on the
				// passing path, so an unsupported bridge is never marked by it.
				this.adUnit.markInitialized();
				// A deferred bridge's next task waits until this point, after the pass and the
				// mark, and is skipped if it is null.
				if (this.bridge.isDeferred()) {
					int step = state + 113;
					seed = step % 128;
					if (this.nextTask != null) {
						TaskExecutor.runTask(this.nextTask);
					}
				}
				// Only while SdkCore reports itself not enabled does the task call access$31300
				// with the bridge and placement, then ask access$32700 about the bridge's key. The
				// source joins the owner's collection only when that call returns false, and the
				// step ends either way.
				if (!SdkCore.getInstance().isEnabled()) {
					SdkInitializer.access$31300(this.owner, this.bridge, this.placement);
					if (!SdkInitializer.access$32700(this.owner, this.bridge.getKey())) {
						SdkInitializer.access$30200(this.owner).add(this.source);
						return;
					}
					return;
				}
				return;
			}
			// Posted for any non-null bridge that failed the access$31500 check. By then
			// SetCallbackTask, and the next task for a bridge that is not deferred, have already
			// gone out.
			TaskExecutor.postTask(new BridgeUnsupportedTask(this));
		}
	}

	// Decodes an obfuscated string literal with a rolling key stream.
	private static String decryptText(String seedText, String keyText, int shift, char mask, String encoded) {
		char[] data = encoded != null ? encoded.toCharArray() : null;
		char[] keys = keyText != null ? keyText.toCharArray() : null;
		char[] seeds = seedText != null ? seedText.toCharArray() : null;
		String result;
		// The decoder's index and value are shared statics, so the whole loop holds their lock.
		// Without the lock, two threads decoding at once would overwrite each other's position.
		synchronized (StreamDecoderState.lock) {
			char[] mixer = java.util.Arrays.copyOf(seeds, Math.max(seeds.length, 1));
			char[] carry = keys.clone();
			mixer[0] = (char) (mask ^ mixer[0]);
			carry[2] += (char) shift;
			int length = data.length;
			char[] output = new char[length];
			StreamDecoderState.index = 0;
			while (StreamDecoderState.index < length) {
				// Step i reads mixer[i % 4] and carry[(i + 2) % 4] and writes slot (i + 3) % 4.
				// For example, step 0 reads mixer[0] and carry[2] and writes slot 3. The new value
				// is (mixer[i % 4] * 32718 + carry) mod 65535. The new carry is the quotient of
				// mixer[slot] * 32718 + carry by 65535.
				int carryIndex = (StreamDecoderState.index + 2) % 4;
				int slot = (StreamDecoderState.index + 3) % 4;
				StreamDecoderState.value = (char) ((mixer[StreamDecoderState.index % 4] * 32718 + carry[carryIndex]) % 65535);
				carry[slot] = (char) ((mixer[slot] * 32718 + carry[carryIndex]) / 65535);
				mixer[slot] = StreamDecoderState.value;
				int position = StreamDecoderState.index;
				char encodedChar = data[StreamDecoderState.index];
				// Each output char is the new stream value XORed with the input char and the three
				// static masks, then cut to 16 bits by the char cast.
				output[position] = (char) (mixer[slot] ^ encodedChar ^ maskLong ^ maskInt ^ maskChar);
				StreamDecoderState.index++;
			}
			result = new String(output);
		}
		return result;
	}

	private int superHashCode() {
		return super.hashCode();
	}
}
