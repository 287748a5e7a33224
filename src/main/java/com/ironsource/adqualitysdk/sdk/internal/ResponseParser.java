package com.ironsource.adqualitysdk.sdk.internal;

import org.json.JSONObject;

/**
 * Makes the message that the SDK sends: the JSON to post, to the address it is given.
 */
final class ResponseParser {
    private ResponseParser() {
    }

    static MessageData parse(JSONObject json, String address) {
        return new MessageData(json.toString(), 0, address, System.currentTimeMillis());
    }
}
