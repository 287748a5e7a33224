/*
 * Wraps the JSON object stored under the given key in an AdResponse, passing null when that key is
 * absent.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import org.json.JSONObject;

final class AdResponseParser implements JsonUtils.JsonObjectParser {

    @Override
    public final Object parse(JSONObject json, String key) {
        return new AdResponse(json.optJSONObject(key));
    }
}
