/*
 * Maps the int at one array index to an ISAdQualityAdType; optInt yields 0 for a missing or
 * non-numeric entry.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;

import org.json.JSONArray;

final class AdTypeParser implements JsonUtils.JsonArrayParser {

    @Override
    public final Object parse(JSONArray jsonArray, int index) {
        return ISAdQualityAdType.fromInt(jsonArray.optInt(index));
    }
}
