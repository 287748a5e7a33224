/*
 * Binary expression that resolves the left operand and then the right, converts both with
 * asNumber, and wraps the result of the subclass's compute.
 */
package com.ironsource.adqualitysdk.sdk.internal;

public abstract class NumericBinaryExpression extends BinaryExpression {
    /**
     * Receives both operands already converted to Number.
     */
    public abstract Number compute(Number number, Number number2);

    public NumericBinaryExpression(AdResult adResult, AdResult adResult2, ParseContext parseContext) {
        super(adResult, adResult2, parseContext);
    }

    @Override
    public final ValueWrapper evaluate(EventDispatcher eventDispatcher, JsBridge jsBridge) {
        return new ValueWrapper(compute(getLeft().resolve(eventDispatcher, jsBridge).asNumber(), getRight().resolve(eventDispatcher, jsBridge).asNumber()));
    }
}
