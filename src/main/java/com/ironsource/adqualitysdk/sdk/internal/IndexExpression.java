/*
 * Expression node for container[index] lookups. evaluate resolves the index first, then the
 * container, and chooses the access by the container's runtime type: JSONObject, JSONArray, Map,
 * List or Java array. An unsupported container, or any Exception during access, is logged with the
 * node's text and evaluates to a null value rather than propagating.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class IndexExpression extends PairExpression {
    private static int counter;
    private static int seed = 1;
    private static long key = 4326088674674141650L;

    public IndexExpression(AdResult adResult, AdResult adResult2, ParseContext parseContext) {
        super(adResult, adResult2, parseContext);
    }

    @Override
    public final ValueWrapper evaluate(EventDispatcher eventDispatcher, JsBridge jsBridge) {
        int i = counter + 55;
        seed = i % 128;
        // The index is resolved before the container, so any side effects of the index expression
        // happen first.
        ValueWrapper evaluate = getRight().resolve(eventDispatcher, jsBridge);
        try {
            Object value = getLeft().resolve(eventDispatcher, jsBridge).getValue();
            if (value instanceof JSONObject) {
                // JSONObject keys must be Strings; any other key type throws ClassCastException,
                // which the catch below logs.
                return new ValueWrapper(((JSONObject) value).opt((String) evaluate.getValue()));
            }
            if (value instanceof JSONArray) {
                // Numeric indexes are truncated by intValue, so 1.9 reads element 1. JSONArray.opt
                // returns null for an out-of-range index, while List.get and Array.get throw, and
                // the catch logs it.
                return new ValueWrapper(((JSONArray) value).opt(evaluate.asNumber().intValue()));
            }
            if (value instanceof Map) {
                return new ValueWrapper(((Map) value).get(evaluate.getValue()));
            }
            if (value instanceof List) {
                return new ValueWrapper(((List) value).get(evaluate.asNumber().intValue()));
            }
            // A null container fails every instanceof test and throws here on getClass, which
            // lands in the catch.
            if (value.getClass().isArray()) {
                return new ValueWrapper(java.lang.reflect.Array.get(value, evaluate.asNumber().intValue()));
            }
            // No supported container type matched, so this logs the node, describe() and the
            // offending value, with no exception attached.
            Logger.log(jsBridge.getId(), decryptString("", Color.argb(0, 0, 0, 0)).intern() + this + describe() + decryptString("", View.MeasureSpec.getMode(0)).intern() + value, null);
        } catch (Exception e) {
            Logger.log(jsBridge.getId(), decryptString("", -1 - TextUtils.indexOf("", '0', 0, 0)).intern() + this + describe(), e);
        }
        ValueWrapper valueWrapper = new ValueWrapper(null);
        int i3 = seed + 109;
        counter = i3 % 128;
        return valueWrapper;
    }

    // Decodes an obfuscated string constant.
    private static String decryptString(String str, int i) {
        char[] charArray = str != null ? str.toCharArray() : null;
        synchronized (CipherHolder.lock) {
            char[] prepare = CipherHolder.prepare(key, charArray, i);
            CipherHolder.index = 4;
            while (CipherHolder.index < prepare.length) {
                CipherHolder.step = CipherHolder.index - 4;
                prepare[CipherHolder.index] = (char) ((int) (((long) prepare[CipherHolder.index]) ^ (((long) prepare[CipherHolder.index % 4]) ^ (((long) CipherHolder.step) * key))));
                CipherHolder.index++;
            }
            return new String(prepare, Math.min(4, prepare.length), Math.max(prepare.length - 4, 0));
        }
    }
}
