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

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        PairExpression pairExpression = (PairExpression) obj;
        return (this.left != null ? this.left.equals(pairExpression.left) : pairExpression.left == null)
                && (this.right != null ? this.right.equals(pairExpression.right) : pairExpression.right == null);
    }

    @Override
    public int hashCode() {
        return ((this.left != null ? this.left.hashCode() : 0) * 31) + (this.right != null ? this.right.hashCode() : 0);
    }
}
