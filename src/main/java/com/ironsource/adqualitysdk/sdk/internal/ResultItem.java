package com.ironsource.adqualitysdk.sdk.internal;

// One item of a script response as read: its text and where it was read.
public final class ResultItem {
    private final String text;
    private final ParseContext context;

    public ResultItem(String text, ParseContext context) {
        this.text = text;
        this.context = context;
    }

    public final String getText() {
        return this.text;
    }

    public final ParseContext getContext() {
        return this.context;
    }

    @Override
    public final String toString() {
        return this.text;
    }
}
