/*
 * Wraps a MediaPlayer info listener: each info event is handed to an InfoCallback, then to the
 * wrapped listener, whose boolean result becomes the return value. The callback's own return value
 * is ignored, and with no wrapped listener the method returns false. Failures in the callback are
 * reported through ErrorReporter with messages from decode. decode runs 16 rounds over pairs of
 * chars while holding TeaDecoderState.lock.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import android.media.MediaPlayer;
import android.view.KeyEvent;

public final class InfoListenerWrapper extends ListenerWrapper<MediaPlayer.OnInfoListener> implements MediaPlayer.OnInfoListener {
    private static int branchIndex = 1;
    private static int branchCounter;
    /**
     * The key chars enter the rounds in pairs: teaKey2 and teaKey3 update block[1], and teaKey0
     * and teaKey1 update block[0].
     */
    private static char teaKey0 = '\uc5b8';
    private static char teaKey1 = '\u487f';
    private static char teaKey3 = '\u0eb3';
    private static char teaKey2 = '\u7e79';
    private InfoCallback callback;

    public interface InfoCallback {
        boolean onInfo2(InfoListenerWrapper infoListenerWrapper, MediaPlayer mediaPlayer, int i, int i2);
    }

    public InfoListenerWrapper(MediaPlayer.OnInfoListener onInfoListener, InfoCallback infoCallback) {
        super(onInfoListener);
        this.callback = infoCallback;
    }

    @Override
    public final boolean onInfo(MediaPlayer mediaPlayer, int i, int i2) {
        int i3 = branchCounter + 55;
        branchIndex = i3 % 128;
        int mode = i3 % 2 == 0 ? 92 : 67;
        // The callback's boolean is discarded; only the wrapped listener decides whether the event
        // counts as handled.
        try {
            if (mode != 67) {
                this.callback.onInfo2(this, mediaPlayer, i, i2);
            } else {
                this.callback.onInfo2(this, mediaPlayer, i, i2);
            }
        } catch (Throwable th) {
            ErrorReporter.report(decode("", (android.os.Process.myTid() >> 22) + 23).intern(),
                    decode("", 27 - KeyEvent.keyCodeFromString("")).intern(), th, false);
        }
        if (getListener() != null) {
            int i4 = branchIndex + 81;
            branchCounter = i4 % 128;
            if ((i4 % 2 != 0 ? 56 : 94) != 56) {
                return getListener().onInfo(mediaPlayer, i, i2);
            }
            boolean result = getListener().onInfo(mediaPlayer, i, i2);
            try {
                return result;
            } catch (Throwable th) {
                throw th;
            }
        }
        // With no wrapped listener, the event is reported as not handled.
        return false;
    }

    // Decodes an encoded string constant with a TEA-style block cipher over char pairs.
    private static String decode(String str, int length) {
        char[] charArray = str != null ? str.toCharArray() : null;
        String result;
        synchronized (TeaDecoderState.lock) {
            char[] cArr = new char[charArray.length];
            TeaDecoderState.index = 0;
            char[] block = new char[2];
            // Input length must be even, since each step reads both index and index + 1.
            while (TeaDecoderState.index < charArray.length) {
                block[0] = charArray[TeaDecoderState.index];
                block[1] = charArray[TeaDecoderState.index + 1];
                // sum takes 58224, 17721, -22782 and so on across the rounds. Only its low 16 bits
                // affect the result, because the compound assignments narrow back to char.
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    // Addition binds before XOR, so each term is (block[0] + sum), ((block[0] <<
                    // 4) + teaKey2) and ((block[0] >>> 5) + teaKey3).
                    block[1] -= block[0] + sum ^ (block[0] << 4) + teaKey2 ^ (block[0] >>> 5) + teaKey3;
                    block[0] -= block[1] + sum ^ (block[1] << 4) + teaKey0 ^ (block[1] >>> 5) + teaKey1;
                    sum -= 40503;
                }
                cArr[TeaDecoderState.index] = block[0];
                cArr[TeaDecoderState.index + 1] = block[1];
                TeaDecoderState.index += 2;
            }
            // Chars beyond length are dropped, a larger length is capped at the decoded size, and
            // a negative length throws.
            result = new String(cArr, 0, Math.min(length, cArr.length));
        }
        return result;
    }
}
