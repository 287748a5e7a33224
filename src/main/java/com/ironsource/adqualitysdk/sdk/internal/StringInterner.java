/*
 * Keeps one shared instance per distinct string value in a static map, so equal strings come back
 * as the same object.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import java.util.HashMap;
import java.util.Map;

public final class StringInterner {
   private static Map<String, String> sInternPool = new HashMap<>();

   public static String intern(String value) {
      String cached = sInternPool.get(value);
      // The first string seen with a given value becomes the canonical instance returned for every
      // later equal string.
      if (cached == null) {
         sInternPool.put(value, value);
      } else {
         value = cached;
      }

      return value;
   }
}
