/*
 * Reports the SDK's own errors: every public overload ends in the private report, which always
 * writes the error to the local log first and sends it as an event of type error only when sending
 * is asked for and SdkCore has an EventManager.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Logs the SDK's own errors and, where asked, sends them to the collection server as an event.
 */
public final class ErrorReporter {
    static final String EVENT_TYPE = "error";

    private ErrorReporter() {
    }

    public static void report(String tag, String message, Throwable throwable, boolean send) {
        report(tag, message, null, throwable, send);
    }

    public static void report(String tag, String message, Throwable throwable, boolean send, boolean fatal, boolean log) {
        report(tag, message, null, throwable, send);
    }

    public static void report(String tag, String message, String detail, Throwable throwable) {
        report(tag, message, detail, throwable, true);
    }

    private static void report(String tag, String message, String detail, Throwable throwable, boolean send) {
        Logger.logError(tag, message, throwable);
        SdkCore core = SdkCore.getInstance();
        EventManager eventManager = SdkCore.access$31100(core);
        if (!send || eventManager == null) {
            return;
        }
        try {
            JSONObject json = new JSONObject();
            json.put("tag", tag);
            json.put("message", message);
            // putOpt leaves the detail key out when detail is null.
            json.putOpt("detail", detail);
            if (throwable != null) {
                json.put("exception", Log.getStackTraceString(throwable));
            }
            eventManager.send(EVENT_TYPE, json);
        } catch (JSONException e) {
            // A JSON failure is logged with the original tag and message, and nothing is sent.
            Logger.logError(tag, message, e);
        }
    }
}
