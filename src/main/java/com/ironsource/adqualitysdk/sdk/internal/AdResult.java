package com.ironsource.adqualitysdk.sdk.internal;

import android.text.TextUtils;

// A node of a script expression tree; evaluating it against a dispatcher and a bridge gives a value.
public abstract class AdResult {
    private ParseContext parseContext;

    public AdResult(ParseContext parseContext) {
        this.parseContext = parseContext;
    }

    public abstract ValueWrapper evaluate(EventDispatcher eventDispatcher, JsBridge jsBridge);

    // Evaluates this node as an operand of another.
    public final ValueWrapper resolve(EventDispatcher eventDispatcher, JsBridge jsBridge) {
        return evaluate(eventDispatcher, jsBridge);
    }

    // Where this node was read, for messages.
    final String describe() {
        return this.parseContext != null ? this.parseContext.toString() : "";
    }

    // The items written one after another, separated by commas.
    static String joinArgs(Object[] items) {
        return TextUtils.join(", ", items);
    }
}
