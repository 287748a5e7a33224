package com.ironsource.adqualitysdk.sdk.internal;

import java.util.HashMap;
import java.util.Map;

public final class StringInterner {
   private static Map<String, String> sInternPool = new HashMap<>();

   public static String intern(String s) {
      String cached = sInternPool.get(s);
      if (cached == null) {
         sInternPool.put(s, s);
      } else {
         s = cached;
      }

      return s;
   }
}
