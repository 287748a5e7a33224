package com.ironsource.adqualitysdk.sdk.internal;

interface ResponseCallback {
    void onResponse(MessageData response);

    void onError(MessageData response, String message);
}
