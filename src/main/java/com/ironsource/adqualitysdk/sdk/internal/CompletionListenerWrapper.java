/*
 * Wraps a MediaPlayer completion listener: each completion goes to a CompletionCallback first,
 * then to the wrapped listener if one is set. A throwable from the callback is reported through
 * ErrorReporter with two decoded messages and does not stop the wrapped listener from running.
 * decode XORs each char with its index times a key and with cipherKey, holding DecodeState.lock
 * because its loop state sits in DecodeState's static fields.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import android.media.MediaPlayer;
import android.util.TypedValue;
import android.view.KeyEvent;

public final class CompletionListenerWrapper extends ListenerWrapper<MediaPlayer.OnCompletionListener> implements MediaPlayer.OnCompletionListener {
    private static long cipherKey = -4569997352941517852L;
    private static int branchCounter;
    private static int branchIndex = 1;
    private CompletionCallback completionCallback;

    public interface CompletionCallback {
        void onCompletion2(CompletionListenerWrapper completionListenerWrapper, MediaPlayer mediaPlayer);
    }

    public CompletionListenerWrapper(MediaPlayer.OnCompletionListener onCompletionListener, CompletionCallback completionCallback2) {
        super(onCompletionListener);
        this.completionCallback = completionCallback2;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        // Only the callback is guarded; an exception from the wrapped listener below propagates to
        // the caller.
        try {
            this.completionCallback.onCompletion2(this, mediaPlayer);
            int i = branchCounter + 15;
            branchIndex = i % 128;
        } catch (Throwable th) {
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            ErrorReporter.report(decode("", (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 58237).intern(),
                    decode("", (KeyEvent.getMaxKeyCode() >> 16) + 60493).intern(), th, false);
        }
        if (getListener() != null) {
            getListener().onCompletion(mediaPlayer);
        }
        int i = branchCounter + 5;
        branchIndex = i % 128;
    }

    // Decodes an encoded string constant by XOR with the position-dependent key.
    private static String decode(String str, int key) {
        char[] charArray = str != null ? str.toCharArray() : null;
        String result;
        synchronized (DecodeState.lock) {
            DecodeState.key = key;
            char[] cArr = new char[charArray.length];
            DecodeState.index = 0;
            while (DecodeState.index < charArray.length) {
                // Multiplication binds before XOR. With key k, index 2 is masked by 2*k ^
                // cipherKey and index 0 by cipherKey alone; the cast keeps the low 16 bits.
                cArr[DecodeState.index] = (char) (charArray[DecodeState.index] ^ DecodeState.index * DecodeState.key ^ cipherKey);
                DecodeState.index++;
            }
            result = new String(cArr);
        }
        return result;
    }
}
