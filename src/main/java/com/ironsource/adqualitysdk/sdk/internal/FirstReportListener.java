/*
 * Sends the first report once a stored value comes back: when the value is empty, onResult first
 * sends an extra event through SdkCore's access$30500 object, then sends the report event built by
 * ReportBuilder and, for a strict owner, starts the EventManager. The event names and the fallback
 * user id are rebuilt by decryptString from int blocks and the static keyTable.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

final class FirstReportListener implements DataStore.ResultListener {
    private static int lastIndex;
    private static int counter = 1;
    private static int[] keyTable = {};
    private FirstReportTask owner;

    FirstReportListener(FirstReportTask owner) {
        this.owner = owner;
    }

    @Override
    public final void onResult(String firstRun) {
        int i = counter + 119;
        lastIndex = i % 128;
        // Empty or null both count as empty, and this flag is also passed into the report.
        boolean empty = TextUtils.isEmpty(firstRun);
        String userId = null;
        int zero = 0;
        if ((empty ? 77 : 76) != 76) {
            SdkCore.access$30500(owner.outer)
                    .send(decryptString(new int[]{}, 14 - KeyEvent.normalizeMetaState(0)).intern(),
                    decryptString(new int[]{}, 5 - TextUtils.indexOf("", "", 0))
                    .intern(), null);
        }
        EventManager eventManager = SdkCore.access$31100(owner.outer);
        String eventName = decryptString(new int[]{},
                (ViewConfiguration.getLongPressTimeout() >> 16) + 7).intern();
        // Without withUserId the report gets a null user id; with it, the owner's id, or a decoded
        // fallback when that id is null.
        if (owner.withUserId) {
            int i3 = counter + 109;
            lastIndex = i3 % 128;
            int i5;
            if (owner.userId != null) {
                userId = owner.userId;
                i5 = lastIndex + 23;
                counter = i5 % 128;
            } else {
                userId = decryptString(new int[]{}, View.getDefaultSize(0, 0) + 4).intern();
                i5 = counter + 17;
                lastIndex = i5 % 128;
            }
        }
        SdkInitializer initializer = SdkCore.access$30900(owner.outer);
        new DebugLogger(SdkCore.access$31200(owner.outer));
        SdkCore.access$31200(owner.outer);
        eventManager.send(eventName, ReportBuilder.build(userId, initializer, empty, SdkCore.access$31400(owner.outer)));
        // The test passes only when owner.strict is true, and then the EventManager is started.
        if ((!owner.strict ? 1 : zero) == 0) {
            SdkCore.access$31100(owner.outer).start();
        }
    }

    // Decodes an obfuscated string from its encrypted int blocks.
    private static String decryptString(int[] is, int i) {
        String s;
        synchronized (CipherCore.lock) {
            char[] cs = new char[4];
            // Each pair of ints yields four chars, so the output holds twice as many chars as
            // there are ints; the input length must be even, or the second read of a pair runs
            // past the end.
            char[] cs1 = new char[is.length << 1];
            // The rounds work on a copy of keyTable, which needs at least 18 entries: 16 round
            // keys and two final ones.
            int[] is1 = FirstReportListener.keyTable.clone();
            CipherCore.index = 0;
            while (CipherCore.index < is.length) {
                cs[0] = (char) (is[CipherCore.index] >> 16);
                cs[1] = (char) is[CipherCore.index];
                cs[2] = (char) (is[CipherCore.index + 1] >> 16);
                cs[3] = (char) is[CipherCore.index + 1];
                CipherCore.left = (cs[0] << 16) + cs[1];
                CipherCore.right = (cs[2] << 16) + cs[3];
                CipherCore.mix(is1);
                // Sixteen rounds: XOR the left word with the round key, mix it through
                // CipherCore.round into the right word, then swap the words.
                for (int i1 = 0; i1 < 16; i1++) {
                    CipherCore.right = CipherCore.round(CipherCore.left ^= is1[i1]) ^ CipherCore.right;
                    int i2 = CipherCore.left;
                    CipherCore.left = CipherCore.right;
                    CipherCore.right = i2;
                }
                // Undoes the last swap before the two closing XORs with key entries 16 and 17.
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
            // The result is cut to at most i chars.
            s = new String(cs1, 0, Math.min(i, cs1.length));
        }
        return s;
    }
}
