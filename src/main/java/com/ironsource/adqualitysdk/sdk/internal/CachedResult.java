package com.ironsource.adqualitysdk.sdk.internal;

// A value known when the script is read (a string, number, boolean or null).
public final class CachedResult extends AdResult {
    private final Object value;

    public CachedResult(Object value, ParseContext parseContext) {
        super(parseContext);
        this.value = value;
    }

    @Override
    public final ValueWrapper evaluate(EventDispatcher eventDispatcher, JsBridge jsBridge) {
        return new ValueWrapper(this.value);
    }

    @Override
    public final String toString() {
        return String.valueOf(this.value);
    }
}
