/*
 * Reads the array element at the index as a string through optString and returns it interned by
 * StringInterner.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import org.json.JSONArray;

final class InternedStringParser implements JsonUtils.JsonArrayParser {
   @Override
   public final Object parse(JSONArray array, int index) {
      return StringInterner.intern(array.optString(index));
   }
}
