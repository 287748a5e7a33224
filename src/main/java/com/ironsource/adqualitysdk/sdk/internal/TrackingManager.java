/*
 * Routes outgoing messages to an EventSender built from the application context. send rejects a
 * null or empty type; otherwise it wraps the JSON and type in a JsonResultFactory and passes them
 * to dispatch. dispatch hands a new MessageSender, the callback and the factory to TaskRunner.
 * Once start has run, each dispatch also logs an info message under the static tag, which the
 * static initializer decodes after initTag has prepared the decoder.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import org.json.JSONObject;

public final class TrackingManager {
    private static boolean bytesMode;
    private static boolean charsMode;
    static int counter;
    private static char[] table;
    private static int offset;
    static String tag;
    static int index;
    /**
     * Stays false until start runs; dispatch reads it only to decide whether to log.
     */
    private boolean started = false;
    EventSender sender;

    static {
        index = 1;
        // Must run before decrypt, which reads the table, offset and mode flags that initTag sets.
        initTag();
        // Decoded and interned once at class load; it is the log tag for both send's error and
        // dispatch's info message.
        tag = decrypt(null, null, 127 - KeyEvent.getDeadChar(0, 0), "").intern();
        int i = counter + 27;
        index = i % 128;
        if (i % 2 == 0) {
            Object obj = null;
            obj.hashCode();
        }
    }

    /**
     * Static accessor for the given manager's sender; the index arithmetic around it does not
     * change the result.
     */
    static EventSender access$30200(TrackingManager manager) {
        int i = counter;
        int i1 = i + 97;
        index = i1 % 128;
        EventSender eventSender = manager.sender;
        int i3 = i + 95;
        index = i3 % 128;
        return eventSender;
    }

    static void access$30300(TrackingManager manager, ResponseCallback callback, ResultFactory resultFactory) {
        int i = counter + 119;
        index = i % 128;
        manager.dispatch(callback, resultFactory);
        int i2 = counter + 93;
        index = i2 % 128;
    }

    /**
     * Both branches return the same static tag.
     */
    static String access$30400() {
        int i = counter + 123;
        index = i % 128;
        String result;
        if (i % 2 != 0) {
            result = tag;
        } else {
            result = tag;
        }
        int i1 = counter + 83;
        index = i1 % 128;
        return result;
    }

    public TrackingManager(Context context) {
        // Uses the application context, so the sender holds the process-wide context rather than
        // the caller's, such as an Activity.
        sender = new EventSender(context.getApplicationContext());
    }

    public final EventSender getSender() {
        int i = index + 63;
        counter = i % 128;
        EventSender eventSender;
        if (i % 2 != 0) {
            eventSender = sender;
            int crash = 63 / 0;
        } else {
            eventSender = sender;
        }
        return eventSender;
    }

    public final void start() {
        int i = index + 21;
        counter = i % 128;
        sender.start();
        started = true;
        int i3 = index + 41;
        counter = i3 % 128;
        if (!(i3 % 2 != 0)) {
            return;
        }
        Object obj = null;
        obj.hashCode();
    }

    public final void send(String messageType, JSONObject data, ResponseCallback callback) {
        int i = index + 35;
        counter = i % 128;
        // TextUtils.isEmpty treats null and "" alike, so send(null, data, cb) logs an error and
        // returns without dispatching or using cb.
        if (!TextUtils.isEmpty(messageType)) {
            // Parsing is deferred until create is called, because the factory only stores data and
            // messageType.
            dispatch(callback, new JsonResultFactory(data, messageType));
            return;
        }
        Logger.logError(tag, decrypt(null, null, 126 - TextUtils.indexOf("", '0'), "").intern());
        int i2 = index + 43;
        counter = i2 % 128;
    }

    final void dispatch(ResponseCallback callback, ResultFactory resultFactory) {
        // The task is handed to TaskRunner before the started check, so dispatching does not wait
        // on start; only the log below does.
        TaskRunner.run(new MessageSender(this), callback, resultFactory);
        if (!started) {
            return;
        }
        int i = counter + 67;
        index = i % 128;
        Logger.logInfo(tag, decrypt(null, null, (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 127, "").intern());
        int i3 = index + 73;
        counter = i3 % 128;
        if (i3 % 2 == 0) {
            return;
        }
        Object obj = null;
        obj.hashCode();
    }

    // Decodes an obfuscated string by reading the source backwards through the lookup table.
    private static String decrypt(int[] codes, String chars, int shift, String bytesSource) {
        // bytesMode is checked first, then charsMode, then codes; initTag sets both flags true, so
        // the bytes branch runs. Output position i takes the source element at length - 1 - i,
        // reads table at that value plus or minus shift, and subtracts offset.
        try {
            byte[] bytes = bytesSource != null ? bytesSource.getBytes("ISO-8859-1") : null;
            char[] input = chars != null ? chars.toCharArray() : null;
            // CharDecoderState.index and length are shared static counters, so the lock keeps
            // concurrent decodes from overwriting each other's position.
            synchronized (CharDecoderState.lock) {
                char[] lookup = table;
                int base = offset;
                if (bytesMode) {
                    char[] result = new char[CharDecoderState.length = bytes.length];
                    CharDecoderState.index = 0;
                    while (CharDecoderState.index < CharDecoderState.length) {
                        result[CharDecoderState.index] =
                                (char) (lookup[bytes[CharDecoderState.length - 1 - CharDecoderState.index] + shift] - base);
                        CharDecoderState.index++;
                    }
                    return new String(result);
                }
                if (charsMode) {
                    char[] result = new char[CharDecoderState.length = input.length];
                    CharDecoderState.index = 0;
                    while (CharDecoderState.index < CharDecoderState.length) {
                        result[CharDecoderState.index] =
                                (char) (lookup[input[CharDecoderState.length - 1 - CharDecoderState.index] - shift] - base);
                        CharDecoderState.index++;
                    }
                    return new String(result);
                }
                char[] result = new char[CharDecoderState.length = codes.length];
                CharDecoderState.index = 0;
                while (CharDecoderState.index < CharDecoderState.length) {
                    result[CharDecoderState.index] =
                            (char) (lookup[codes[CharDecoderState.length - 1 - CharDecoderState.index] - shift] - base);
                    CharDecoderState.index++;
                }
                return new String(result);
            }
        } catch (Throwable thrown) {
            // Any failure, checked or unchecked, is rethrown unchanged through sneakyThrow rather
            // than wrapped.
            throw sneakyThrow(thrown);
        }
    }

    static void initTag() {
        charsMode = true;
        bytesMode = true;
        offset = 163;
        table = new char[]{};
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Lets dispatch take an object that builds MessageData only when create is called, as
     * JsonResultFactory does.
     */
    interface ResultFactory {
        MessageData create();
    }
}
