package com.ironsource.adqualitysdk.sdk.internal;

// What could not be read as a value: evaluating it logs the message and gives null.
public final class ErrorResult extends AdResult {
    private final String message;

    public ErrorResult(String message, ParseContext parseContext) {
        super(parseContext);
        this.message = message;
    }

    @Override
    public final ValueWrapper evaluate(EventDispatcher eventDispatcher, JsBridge jsBridge) {
        Logger.logError(jsBridge.getId(), this.message + describe());
        return new ValueWrapper(null);
    }

    @Override
    public final String toString() {
        return this.message;
    }
}
