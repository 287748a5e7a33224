package com.ironsource.adqualitysdk.sdk.internal;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class JsonUtils {
    private JsonUtils() {
    }

    // A copy of the given JSON: changing one leaves the other as it was.
    public static JSONObject copy(JSONObject json) throws JSONException {
        return new JSONObject(json.toString());
    }

    // Reads the value under a key of a JSON object.
    public interface JsonObjectParser {
        Object parse(JSONObject json, String key);
    }

    // Reads the value at an index of a JSON array.
    public interface JsonArrayParser {
        Object parse(JSONArray jsonArray, int index);
    }
}
