/*
 * Runs on TaskExecutor for one event name handed over by EventForwarder. It reaches SdkCore
 * through the forwarder's SdkInitTask, fetches the SdkInitializer kept there, decodes a
 * registration key and registers the event name under that key as a one-element list. The key
 * comes from decryptString, a 16-round Feistel block decoder. The decoder keeps its working state
 * in CipherCore's static fields and only touches them under CipherCore.lock.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import java.util.Collections;

final class RegisterEventTask
        extends SafeRunnable {
    private static int lastIndex;
    private static int counter = 1;
    private static int[] keyTable = {};
    private EventForwarder owner;
    private String eventName;

    RegisterEventTask(EventForwarder owner, String eventName) {
        super();
        this.owner = owner;
        this.eventName = eventName;
    }

    @Override
    public final void execute() {
        // Both branches fetch the same initializer and differ only in the length cap passed to
        // decryptString; with lastIndex 0, i is 77, which is odd, so 24 != 7 holds and the first
        // branch runs.
        int i = lastIndex + 77;
        counter = i % 128;
        SdkInitializer sdkInitializer;
        String s;
        if ((i % 2 == 0 ? 7 : 24) != 7) {
            sdkInitializer = SdkCore.access$30900(owner.outer.outer);
            s = decryptString(new int[]{},
                    23 - (android.os.Process.myPid() >> 22));
        } else {
            sdkInitializer = SdkCore.access$30900(owner.outer.outer);
            s = decryptString(new int[]{},
                    93 >>> (android.os.Process.myPid() >> 45));
        }
        sdkInitializer.register(s.intern(), Collections.singletonList(eventName));
    }

    // Decodes an obfuscated string from its encrypted int blocks.
    private static String decryptString(int[] is, int i) {
        String s;
        // CipherCore's index, left and right are static, so holding the lock keeps concurrent
        // decodes from corrupting each other's state.
        synchronized (CipherCore.lock) {
            char[] cs = new char[4];
            char[] cs1 = new char[is.length << 1];
            // Works on a copy because mix alters the subkeys, so every call starts again from the
            // same table.
            int[] is1 = RegisterEventTask.keyTable.clone();
            CipherCore.index = 0;
            // Each pass consumes two ints as one 64-bit block and emits four chars, so the input
            // length must be even.
            while (CipherCore.index < is.length) {
                cs[0] = (char) (is[CipherCore.index] >> 16);
                cs[1] = (char) is[CipherCore.index];
                cs[2] = (char) (is[CipherCore.index + 1] >> 16);
                cs[3] = (char) is[CipherCore.index + 1];
                CipherCore.left = (cs[0] << 16) + cs[1];
                CipherCore.right = (cs[2] << 16) + cs[3];
                CipherCore.mix(is1);
                for (int i1 = 0; i1 < 16; i1++) {
                    CipherCore.right = CipherCore.round(CipherCore.left ^= is1[i1]) ^ CipherCore.right;
                    int i2 = CipherCore.left;
                    CipherCore.left = CipherCore.right;
                    CipherCore.right = i2;
                }
                // Undoes the swap from the last round, then applies the two final subkeys, 16 and
                // 17, to the halves.
                int i1 = CipherCore.left;
                CipherCore.left = CipherCore.right;
                CipherCore.right = i1;
                CipherCore.right = i1 ^ is1[16];
                CipherCore.left ^= is1[17];
                cs[0] = (char) (CipherCore.left >>> 16);
                cs[1] = (char) CipherCore.left;
                cs[2] = (char) (CipherCore.right >>> 16);
                cs[3] = (char) CipherCore.right;
                CipherCore.mix(is1);
                cs1[CipherCore.index << 1] = cs[0];
                cs1[(CipherCore.index << 1) + 1] = cs[1];
                cs1[(CipherCore.index << 1) + 2] = cs[2];
                cs1[(CipherCore.index << 1) + 3] = cs[3];
                CipherCore.index += 2;
            }
            // Truncates to the requested length; Math.min keeps a cap larger than the decoded text
            // from running past the buffer.
            s = new String(cs1, 0, Math.min(i, cs1.length));
        }
        return s;
    }
}
