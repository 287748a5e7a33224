package com.ironsource.adqualitysdk.sdk.internal;

import org.json.JSONObject;

// An ad response as its JSON object (null when there was none).
public final class AdResponse {
    private final JSONObject json;

    public AdResponse(JSONObject json) {
        this.json = json;
    }

    public final JSONObject getJson() {
        return this.json;
    }
}
