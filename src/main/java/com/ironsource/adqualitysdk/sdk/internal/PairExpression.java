/*
 * Base for expressions with a left and a right operand, each an AdResult, stored alongside the
 * ParseContext that the superclass receives.
 */
package com.ironsource.adqualitysdk.sdk.internal;

// An expression over two operands.
public abstract class PairExpression extends AdResult {
    private AdResult left;
    private AdResult right;

    public PairExpression(AdResult adResult, AdResult adResult2, ParseContext parseContext) {
        super(parseContext);
        this.left = adResult;
        this.right = adResult2;
    }

    public final AdResult getLeft() {
        return this.left;
    }

    public final AdResult getRight() {
        return this.right;
    }
}
