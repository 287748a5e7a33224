/*
 * Holds one message's raw JSON text, a timestamp and a status built from a code and a message, all
 * set once in the constructor and exposed only through getters. getJsonObject parses the stored
 * text again on every call, so each call returns a new JSONObject and malformed text surfaces as
 * JSONException there rather than at construction.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class MessageData {
    private Status status;
    private long timestamp;
    private String data;

    public MessageData(String data, int statusCode, String message, long timestamp) {
        this.data = data;
        this.timestamp = timestamp;
        status = new Status(statusCode, message);
    }

    public final String getJson() {
        return data;
    }

    public final JSONObject getJsonObject() throws JSONException {
        // Null or empty text yields an empty JSONObject instead of a parse failure.
        if (!TextUtils.isEmpty(data)) {
            return new JSONObject(data);
        }
        return new JSONObject();
    }

    public final Status getInfo() {
        return status;
    }

    public final long getTimestamp() {
        return timestamp;
    }

    public static final class Status {
        private int code;
        private String message;

        public Status(int code, String message) {
            this.code = code;
            this.message = message;
        }

        public final int getCode() {
            return code;
        }

        public final String getMessage() {
            return message;
        }
    }
}
