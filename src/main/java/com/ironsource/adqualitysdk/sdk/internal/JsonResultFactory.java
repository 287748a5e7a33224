package com.ironsource.adqualitysdk.sdk.internal;

import org.json.JSONObject;

final class JsonResultFactory implements TrackingManager.ResultFactory {
    private JSONObject json;
    private String tag;

    @Override
    public final MessageData create() {
        return ResponseParser.parse(this.json, this.tag);
    }

    JsonResultFactory(JSONObject jSONObject, String str) {
        this.json = jSONObject;
        this.tag = str;
    }
}
