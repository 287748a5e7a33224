/*
 * Wraps a MediaPlayer prepared listener: each prepared event goes first to a PreparedCallback and
 * then to the wrapped listener if present. A throwable from the callback is reported to
 * ErrorReporter with a tag and a message built by decode. decode rebuilds a string from a starting
 * char plus one delta per further char, read backward from the static byte or short table. All of
 * decode's working state lives in DeltaDecoderState and changes only under that class's lock.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public final class PreparedListenerWrapper extends ListenerWrapper<MediaPlayer.OnPreparedListener> implements MediaPlayer.OnPreparedListener {
    private static int branchCounter;
    private static int branchIndex = 1;
    private static short[] shortTable;
    /**
     * charBase is added to the first char, tableOffset to every table index and lengthBase to the
     * requested length. byteTable is used instead of shortTable whenever it is non-null.
     */
    private static int charBase = 301228652;
    private static int tableOffset = -115976194;
    private static int lengthBase = 65;
    private static byte[] byteTable = {};
    private PreparedCallback preparedCallback;

    public interface PreparedCallback {
        void onPrepared2(PreparedListenerWrapper preparedListenerWrapper, MediaPlayer mediaPlayer);
    }

    public PreparedListenerWrapper(MediaPlayer.OnPreparedListener onPreparedListener, PreparedCallback preparedCallback2) {
        super(onPreparedListener);
        this.preparedCallback = preparedCallback2;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        int i = branchIndex + 103;
        branchCounter = i % 128;
        int i2 = 1;
        try {
            this.preparedCallback.onPrepared2(this, mediaPlayer);
        } catch (Throwable th) {
            // Each argument combines a constant with an Android utility call. decode takes them in
            // order as length offset, first-char offset, XOR key, additive delta and table
            // position.
            String tag = decode((ViewConfiguration.getMaximumFlingVelocity() >> 16) - 38,
                    -301228574 - MotionEvent.axisFromString(""), (byte) (-1 - TextUtils.indexOf("", '0')),
                    (short) Gravity.getAbsoluteGravity(0, 0), 115976194 - Gravity.getAbsoluteGravity(0, 0)).intern();
            int i3 = -34 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
            int i4 = TextUtils.getCapsMode("", 0, 0) - 301228583;
            byte b = (byte) (TextUtils.lastIndexOf("", '0', 0) + 1);
            short s = (short) View.MeasureSpec.getSize(0);
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            ErrorReporter.report(tag,
                    decode(i3, i4, b, s, (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 115976219).intern(),
                    th, false);
        }
        if (getListener() != null) {
            int i3 = branchIndex + 59;
            branchCounter = i3 % 128;
            if ((i3 % 2 != 0 ? 0 : i2) != 0) {
                getListener().onPrepared(mediaPlayer);
            } else {
                getListener().onPrepared(mediaPlayer);
                try {
                } catch (Throwable th) {
                    throw th;
                }
            }
        }
    }

    // Decodes an encoded string constant from the lookup tables, each char relative to the previous one.
    private static String decode(int i, int i1, byte key, short s, int i2) {
        String str;
        synchronized (DeltaDecoderState.lock) {
            StringBuilder sb = new StringBuilder();
            int base = lengthBase;
            // Example: i = -38 with lengthBase 65 asks for 27 chars, capped at the table size.
            int length = Math.min(i + base, byteTable.length);
            int fromTable;
            // Exactly -1 means the length is read from the table entry at tableOffset + i2 plus
            // lengthBase, and the start position then moves up by one.
            if (length == -1) {
                fromTable = 1;
            } else {
                fromTable = 0;
            }
            if (fromTable != 0) {
                byte[] bytes = byteTable;
                if (bytes != null) {
                    length = (byte) (bytes[tableOffset + i2] + base);
                } else {
                    length = (short) (shortTable[tableOffset + i2] + base);
                }
            }
            // A zero or negative length yields an empty string.
            if (length > 0) {
                // The loop reads length - 1 entries, starting at this position and moving toward
                // lower indices.
                DeltaDecoderState.position = i2 + length - 2 + tableOffset + (fromTable != 0 ? 1 : 0);
                DeltaDecoderState.key = key;
                // The first char comes from i1 + charBase rather than from the table.
                DeltaDecoderState.current = (char) (i1 + charBase);
                sb.append(DeltaDecoderState.current);
                DeltaDecoderState.previous = DeltaDecoderState.current;
                DeltaDecoderState.count = 1;
                while (DeltaDecoderState.count < length) {
                    byte[] bytes = byteTable;
                    if (bytes != null) {
                        byte b = bytes[DeltaDecoderState.position--];
                        // The entry is shifted by s, narrowed to byte, XORed with key and added to
                        // the previous char, wrapping at 65536. Example: previous 97, entry 3, s 0
                        // and key 1 give 97 + 2 = 99.
                        DeltaDecoderState.current = (char) (DeltaDecoderState.previous + ((byte) (b + s) ^ DeltaDecoderState.key));
                    } else {
                        short value = shortTable[DeltaDecoderState.position--];
                        DeltaDecoderState.current = (char) (DeltaDecoderState.previous + ((short) (value + s) ^ DeltaDecoderState.key));
                    }
                    sb.append(DeltaDecoderState.current);
                    DeltaDecoderState.previous = DeltaDecoderState.current;
                    DeltaDecoderState.count++;
                }
            }
            str = sb.toString();
        }
        return str;
    }
}
