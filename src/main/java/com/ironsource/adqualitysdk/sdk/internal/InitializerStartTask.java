/*
 * Runs the initializer's start sequence. It applies the current AdConfig settings through
 * access$32000, passes SdkEnvironment's pending networks to access$32300 with an
 * InitializerStartDoneTask as the callback, and then adds a config observer. When that observer
 * runs, it applies the settings again, writes a decoded tag and message to the debug log, and
 * calls access$30500. The decode helper holds ShortDecoderState.lock for the whole decode, because
 * its running index, key and characters are shared static fields.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

final class InitializerStartTask extends SafeRunnable {
	final SdkInitializer owner;
	private Context context;

	InitializerStartTask(SdkInitializer owner, Context context) {
		this.owner = owner;
		this.context = context;
	}

	@Override
	public final void execute() {
		SdkInitializer.access$32000(this.owner, AdConfig.getInstance().getSettings());
		SdkInitializer.access$32300(this.owner, this.context, SdkEnvironment.getPending(), new InitializerStartDoneTask(this));
		AdConfig.getInstance().addListener(new ConfigObserver() {
			private static int state;
			private static short[] shortTable;
			private static int seed = 1;
			private static int lengthOffset = 19;
			private static int charOffset = 1210132808;
			private static int tableOffset = 1106604182;
			private static byte[] byteTable = {};
			private InitializerStartTask owner;

			{
				this.owner = InitializerStartTask.this;
			}

			@Override
			public final void run() {
				int next = seed + 19;
				state = next % 128;
				// Settings are read again here, so the config as it stands when the observer runs
				// is applied, not the one seen in execute.
				SdkInitializer.access$32000(this.owner.owner, AdConfig.getInstance().getSettings());
				int length = -3 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
				int firstChar = KeyEvent.getDeadChar(0, 0) - 1210132741;
				long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
				Logger.log(decode(length, firstChar, (byte) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
						(short) ExpandableListView.getPackedPositionGroup(0L),
						View.resolveSizeAndState(0, 0, 0) - 1106604182).intern(),
						decode(13 - View.MeasureSpec.getMode(0), -1210132740 - TextUtils.getTrimmedLength(""),
						(byte) (ViewConfiguration.getScrollBarSize() >> 8),
						(short) (ViewConfiguration.getMinimumFlingVelocity() >> 16),
						-1106604167 - TextUtils.indexOf("", "")).intern());
				SdkInitializer.access$30500(this.owner.owner);
				int after = seed + 107;
				state = after % 128;
			}

			// Decodes an obfuscated string literal from the lookup tables.
			private static String decode(int length, int firstChar, byte key, short shift, int index) {
				String result;
				synchronized (ShortDecoderState.lock) {
					StringBuilder builder = new StringBuilder();
					int offset = lengthOffset;
					// size is length plus lengthOffset, capped at the table's length; byteTable is
					// used when it is not null, otherwise shortTable.
					int size = Math.min(length + offset, byteTable != null ? byteTable.length : shortTable.length);
					int zero = 0;
					int fromTable;
					if (size == -1) {
						fromTable = 1;
					} else {
						fromTable = 0;
					}
					// Only when size came out as -1 is the length read from the table entry at
					// tableOffset + index instead.
					if (fromTable != 0) {
						byte[] bytes = byteTable;
						if (bytes != null) {
							size = (byte) (bytes[tableOffset + index] + offset);
						} else {
							size = (short) (shortTable[tableOffset + index] + offset);
						}
					}
					// A size of zero or less yields an empty result; otherwise the first character
					// is firstChar + charOffset.
					if (size > 0) {
						ShortDecoderState.index = index + size - 2 + tableOffset + (fromTable != 0 ? 1 : zero);
						ShortDecoderState.key = key;
						ShortDecoderState.current = (char) (firstChar + charOffset);
						builder.append(ShortDecoderState.current);
						ShortDecoderState.previous = ShortDecoderState.current;
						ShortDecoderState.count = 1;
						// Each further character is the previous one plus (entry + shift) XOR key,
						// with entries read backward from the start index; for example, previous
						// 97, entry 3, shift 0 and key 1 give 97 + (3 ^ 1) = 99.
						while (ShortDecoderState.count < size) {
							byte[] bytes = byteTable;
							if (bytes != null) {
								byte b = bytes[ShortDecoderState.index--];
								ShortDecoderState.current = (char) (ShortDecoderState.previous + ((byte) (b + shift) ^ ShortDecoderState.key));
							} else {
								short value = shortTable[ShortDecoderState.index--];
								ShortDecoderState.current = (char) (ShortDecoderState.previous + ((short) (value + shift) ^ ShortDecoderState.key));
							}
							builder.append(ShortDecoderState.current);
							ShortDecoderState.previous = ShortDecoderState.current;
							ShortDecoderState.count++;
						}
					}
					result = builder.toString();
				}
				return result;
			}
		});
	}
}
