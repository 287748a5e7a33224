/*
 * Callback that is handed each new SDK event as a JSON object.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import java.io.UnsupportedEncodingException;

import org.json.JSONObject;

interface EventCallback {
    void onEventReceived(JSONObject event) throws UnsupportedEncodingException;
}
