package com.ironsource.adqualitysdk.sdk.internal;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The device's id for the SDK: made once per install of the app and kept on the device; and the device's other ids,
 * which {@link DeviceInfoBuilder} adds to the device info.
 */
final class DeviceIdProvider {
    private static final String PREFERENCES_NAME = "sdk_device";
    private static final String ID_KEY = "deviceId";
    private static final String ANDROID_ID_KEY = "androidId";
    private static volatile String id;

    private DeviceIdProvider() {
    }

    /** The id kept on the device, made and kept on the first call of the install. */
    static synchronized String getId(Context context) {
        if (id == null) {
            SharedPreferences preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
            String saved = preferences.getString(ID_KEY, null);
            if (saved == null) {
                saved = UUID.randomUUID().toString();
                preferences.edit().putString(ID_KEY, saved).commit();
            }
            id = saved;
        }
        return id;
    }

    /** The id got by {@link #getId(Context)}, or null before that. */
    static String getId() {
        return id;
    }

    /** Adds the device's Android id, if it has one. */
    static void addIds(Context context, JSONObject json) throws JSONException {
        json.putOpt(ANDROID_ID_KEY, Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
    }
}
