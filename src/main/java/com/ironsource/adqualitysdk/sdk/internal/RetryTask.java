package com.ironsource.adqualitysdk.sdk.internal;

import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.view.KeyEvent;

final class RetryTask extends SafeRunnable {

    private NetworkRetryCallback outer;

    RetryTask(NetworkRetryCallback outer) {
        this.outer = outer;
    }

    @Override
    public final void execute() {
        int i = sequenceIndex + 93;
        sequenceCounter = i % 128;
        if (!(i % 2 == 0)) {
            try {
                EventManager.access$31000(this.outer.eventManager);
            } catch (Throwable e) {
                String tag = decodeString("", "\u0000\u0000\u0000\u0000", 873851732 - (byte) KeyEvent.getModifierMetaStateMask(), (char) (KeyEvent.getMaxKeyCode() >> 16), "").intern();
                float minVolume = AudioTrack.getMinVolume();
                Logger.log(tag, decodeString("", "\u0000\u0000\u0000\u0000", (minVolume > 0.0f ? 1 : (minVolume == 0.0f ? 0 : -1)) + 548977205, (char) (12112 - Drawable.resolveOpacity(0, 0)), "").intern(), e);
                EventManager.access$31100(this.outer.eventManager);
                return;
            }
        } else {
            try {
                EventManager.access$31000(this.outer.eventManager);
            } catch (Throwable e2) {
                String tag = decodeString("", "\u0000\u0000\u0000\u0000", 873851732 - (byte) KeyEvent.getModifierMetaStateMask(), (char) (KeyEvent.getMaxKeyCode() >> 16), "").intern();
                float minVolume = AudioTrack.getMinVolume();
                Logger.log(tag, decodeString("", "\u0000\u0000\u0000\u0000", (minVolume > 0.0f ? 1 : (minVolume == 0.0f ? 0 : -1)) + 548977205, (char) (12112 - Drawable.resolveOpacity(0, 0)), "").intern(), e2);
                EventManager.access$31100(this.outer.eventManager);
                return;
            }
        }
        int i2 = sequenceCounter + 101;
        sequenceIndex = i2 % 128;
        if (i2 % 2 == 0) {
            return;
        }
        // Integrity trap: divides by zero when the counter sum is odd.
        int trap = 64 / 0;
    }

    private static char keyChar = 2638;

    // Decodes an obfuscated string with a rolling four-char key state.
    private static String decodeString(String hexString, String charString, int i, char seedChar, String text) {
        char[] textChars = text != null ? text.toCharArray() : null;
        char[] stateChars = charString != null ? charString.toCharArray() : null;
        char[] keyChars = hexString != null ? hexString.toCharArray() : null;
        String result;
        synchronized (SharedState.lock) {
            char[] key = java.util.Arrays.copyOf(keyChars, Math.max(keyChars.length, 1));
            char[] state = stateChars.clone();
            key[0] = (char) (seedChar ^ key[0]);
            state[2] += (char) i;
            int length = textChars.length;
            char[] decoded = new char[length];
            SharedState.index = 0;
            while (SharedState.index < length) {
                int next = (SharedState.index + 2) % 4;
                int last = (SharedState.index + 3) % 4;
                SharedState.current = (char) ((key[SharedState.index % 4] * 32718 + state[next]) % 65535);
                state[last] = (char) ((key[last] * 32718 + state[next]) / 65535);
                key[last] = SharedState.current;
                int position = SharedState.index;
                char c = textChars[SharedState.index];
                decoded[position] = (char) (key[last] ^ c ^ seedValue ^ keyPart ^ keyChar);
                SharedState.index++;
            }
            result = new String(decoded);
        }
        return result;
    }

    private static int keyPart;

    private static long seedValue;

    private static int sequenceCounter = 1;

    private static int sequenceIndex;
}
