/*
 * Holds a JSON payload and its message-type tag and only turns them into MessageData when create
 * calls ResponseParser.parse.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import org.json.JSONObject;

final class JsonResultFactory implements TrackingManager.ResultFactory {
    private JSONObject json;
    private String tag;

    @Override
    public final MessageData create() {
        return ResponseParser.parse(this.json, this.tag);
    }

    JsonResultFactory(JSONObject json, String tag) {
        this.json = json;
        this.tag = tag;
    }
}
