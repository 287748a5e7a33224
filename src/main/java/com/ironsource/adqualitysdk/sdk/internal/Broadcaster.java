package com.ironsource.adqualitysdk.sdk.internal;

import android.content.Context;
import android.content.Intent;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Utility for sending broadcasts of JSON data.
 * <p>
 * This class wraps the JSON payload in an intent extra and sends it as a broadcast.
 */
public final class Broadcaster {
    private static int rollingCounter = 1;
    private static char[] cipherTable;
    private static char gridWidth;
    private static Map<String, Object> cachedObjects;
    private static Map<String, Integer> cachedCounts;
    private static Map<String, Integer> cachedIndices;
    private static int rollingIndex;

    static {
        initCipher();
        cachedObjects = new HashMap<>();
        cachedCounts = new HashMap<>();
        cachedIndices = new HashMap<>();
        int i = rollingCounter + 61;
        rollingIndex = i % 128;
    }

    /**
     * Sends a broadcast with the given JSON payload.
     *
     * @param context the application context
     * @param action  the broadcast action to send
     * @param json    the JSON data to include in the broadcast
     * @param args    additional arguments, not used
     */
    public static void send(Context context, String action, JSONObject json, Object... args)
            throws UnsupportedEncodingException {
        Intent cause = new Intent(action).putExtra(BridgeKeys.EXTRA_JSON, json.toString());
        BroadcastManager.getInstance(context).sendBroadcast(cause);
        int i = rollingIndex + 13;
        rollingCounter = i % 128;
    }

    // Reverses a Playfair-style pair substitution over the character table.
    private static String decode(byte shift, String str, int length) {
        char[] chars = str != null ? str.toCharArray() : null;
        String result;
        synchronized (GridCipherState.lock) {
            char[] table = cipherTable;
            char width = gridWidth;
            char[] out = new char[length];
            if (length % 2 != 0) {
                length--;
                out[length] = (char) (chars[length] - shift);
            }
            if (length > 1) {
                GridCipherState.index = 0;
                while (GridCipherState.index < length) {
                    GridCipherState.first = chars[GridCipherState.index];
                    GridCipherState.second = chars[GridCipherState.index + 1];
                    if (GridCipherState.first == GridCipherState.second) {
                        out[GridCipherState.index] = (char) (GridCipherState.first - shift);
                        out[GridCipherState.index + 1] = (char) (GridCipherState.second - shift);
                    } else {
                        GridCipherState.firstRow = GridCipherState.first / width;
                        GridCipherState.firstColumn = GridCipherState.first % width;
                        GridCipherState.secondRow = GridCipherState.second / width;
                        GridCipherState.secondColumn = GridCipherState.second % width;
                        if (GridCipherState.firstColumn == GridCipherState.secondColumn) {
                            GridCipherState.firstRow = (GridCipherState.firstRow + width - 1) % width;
                            GridCipherState.secondRow = (GridCipherState.secondRow + width - 1) % width;
                            int firstPos = GridCipherState.firstRow * width + GridCipherState.firstColumn;
                            int secondPos = GridCipherState.secondRow * width + GridCipherState.secondColumn;
                            out[GridCipherState.index] = table[firstPos];
                            out[GridCipherState.index + 1] = table[secondPos];
                        } else if (GridCipherState.firstRow == GridCipherState.secondRow) {
                            GridCipherState.firstColumn = (GridCipherState.firstColumn + width - 1) % width;
                            GridCipherState.secondColumn = (GridCipherState.secondColumn + width - 1) % width;
                            int firstPos = GridCipherState.firstRow * width + GridCipherState.firstColumn;
                            int secondPos = GridCipherState.secondRow * width + GridCipherState.secondColumn;
                            out[GridCipherState.index] = table[firstPos];
                            out[GridCipherState.index + 1] = table[secondPos];
                        } else {
                            int firstPos = GridCipherState.firstRow * width + GridCipherState.secondColumn;
                            int secondPos = GridCipherState.secondRow * width + GridCipherState.firstColumn;
                            out[GridCipherState.index] = table[firstPos];
                            out[GridCipherState.index + 1] = table[secondPos];
                        }
                    }
                    GridCipherState.index += 2;
                }
            }
            result = new String(out);
        }
        return result;
    }

    static void initCipher() {
        gridWidth = '\u0001';
        cipherTable = new char[]{':'};
    }
}
