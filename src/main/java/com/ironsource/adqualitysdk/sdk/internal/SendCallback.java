/*
 * Handles the server reply for a send made by GeneratedEventListener. A status from 200 to 299 is
 * success: it logs the owner's array, removes each record's id from the store, and submits
 * CompleteTask. Any other status submits ErrorTask. A 403 first queues a NotifyItemTask for each
 * completion listener, and other codes first log the status and body. Transport failures arrive
 * through onError and go to FailureTask.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.List;

final class SendCallback implements ResponseCallback {

    final GeneratedEventListener owner;

    SendCallback(GeneratedEventListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onResponse(MessageData response) {
        boolean success;
        int responseCode = response.getInfo().getCode();
        String responseBody = response.getInfo().getMessage();
        // Both bounds are inclusive, so 200 and 299 succeed while 199 and 300 do not.
        if (responseCode >= 200 && responseCode <= 299) {
            success = true;
            int length = 9 - (ViewConfiguration.getFadingEdgeLength() >> 16);
            int offset = ViewConfiguration.getLongPressTimeout() >> 16;
            float fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
            Logger.log(decodeString(length, offset, (char) ((fraction > 0.0f ? 1 : (fraction == 0.0f ? 0 : -1)) + 65425)).intern(), decodeString(37 - KeyEvent.getDeadChar(0, 0), 9 - (ViewConfiguration.getPressedStateDuration() >> 16), (char) (ViewConfiguration.getWindowTouchSlop() >> 8)).intern(), this.owner.array);
        } else {
            success = false;
            if (responseCode == 403) {
                // The listeners are walked while holding the event manager's monitor. Their
                // onComplete calls run later in the submitted tasks, not while the lock is held.
                synchronized (this.owner.eventManager) {
                    for (DataStore.CompletionListener d : EventManager.access$30200(this.owner.eventManager)) {
                        TaskExecutor.submit(new NotifyItemTask(d));
                    }
                }
            } else {
                long threadTime = SystemClock.currentThreadTimeMillis();
                long threadTime2 = SystemClock.currentThreadTimeMillis();
                Logger.logError(decodeString(8 + (threadTime < -1L ? -1 : (threadTime == -1L ? 0 : 1)), 1 - (threadTime2 < -1L ? -1 : (threadTime2 == -1L ? 0 : 1)), (char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 65425)).intern(), decodeString(51 + (ViewConfiguration.getJumpTapTimeout() >> 16), 46 - Gravity.getAbsoluteGravity(0, 0), (char) ExpandableListView.getPackedPositionType(0)).intern() + responseCode + decodeString(49 - AndroidCharacter.getMirror('0'), 97 - Gravity.getAbsoluteGravity(0, 0), (char) (KeyEvent.normalizeMetaState(0) + 44010)).intern() + responseBody);
            }
        }
        // Records are removed before CompleteTask is queued, so by the time the listener hears of
        // success they are already gone from the store. On any failure nothing is removed.
        if (success) {
            for (JsonPayload record : (List<JsonPayload>) this.owner.records) {
                EventManager.access$30500(this.owner.eventManager).removeEvent(record.getId());
            }
            TaskExecutor.submit(new CompleteTask(this, response));
            return;
        }
        // A 403 also reaches this line, so the listener gets onError after the completion
        // listeners have been queued.
        TaskExecutor.submit(new ErrorTask(this, response, responseCode, responseBody));
    }

    @Override
    public final void onError(MessageData response, String message) {
        // Unlike onResponse, this path removes nothing from the store.
        TaskExecutor.submit(new FailureTask(this, response, message));
        int i = sequenceIndex + 23;
        sequenceCounter = i % 128;
        if (i % 2 == 0) {
            return;
        }
        // Integrity trap: dereferences null when the counter sum is odd.
        ((SendCallback) null).superHashCode();
    }

    private static char[] cipherTable = new char[]{};

    // Decodes an obfuscated string from the cipher table.
    private static String decodeString(int length, int offset, char key) {
        String result;
        // Same cap as in ErrorTask: the loop never runs more times than cipherTable has entries.
        length = Math.min(length, cipherTable.length);
        synchronized (CharDecoder.lock) {
            char[] chars = new char[length];
            CharDecoder.index = 0;
            while (CharDecoder.index < length) {
                // Entry XOR index times seedValue XOR key, with the long result cut to its low 16
                // bits by the char cast.
                chars[CharDecoder.index] = (char) (cipherTable[CharDecoder.index + offset] ^ CharDecoder.index * seedValue ^ key);
                CharDecoder.index++;
            }
            result = new String(chars);
        }
        return result;
    }

    private int superHashCode() {
        return super.hashCode();
    }

    private static long seedValue = 8196435736631520953l;

    private static int sequenceCounter;

    private static int sequenceIndex = 1;
}
