package com.ironsource.adqualitysdk.sdk.internal;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

// An entry kept as JSON text.
public final class StoreEntry {
    private final JSONObject json;

    private StoreEntry(JSONObject json) {
        this.json = json;
    }

    // The entry that the JSON text holds, or null when the text is empty or not a JSON object.
    public static StoreEntry fromJson(String text) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        try {
            return new StoreEntry(new JSONObject(text));
        } catch (JSONException e) {
            return null;
        }
    }

    public final JSONObject getJson() {
        return this.json;
    }
}
