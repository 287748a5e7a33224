/*
 * Reads the named field as a string and builds a store entry from it.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import org.json.JSONObject;

final class StoreParser implements JsonUtils.JsonObjectParser
{
    @Override
    public final Object parse(JSONObject json, String name)
    {
        return StoreEntry.fromJson(json.optString(name));
    }
}
