package com.ironsource.adqualitysdk.sdk.internal;

// Where in the script an expression was read: its line and column.
public final class ParseContext {
    private final int line;
    private final int column;

    public ParseContext(int line, int column) {
        this.line = line;
        this.column = column;
    }

    @Override
    public final String toString() {
        return " at " + this.line + ":" + this.column;
    }
}
