package com.ironsource.adqualitysdk.sdk.internal;

/**
 * Base of the wrappers that stand in for an app's own listener: the SDK's callback runs first, then this listener.
 *
 * @param <T> the type of the wrapped listener
 */
public abstract class ListenerWrapper<T> {
    private final T listener;

    ListenerWrapper(T listener) {
        this.listener = listener;
    }

    /**
     * Returns the app's own listener that this wrapper stands in for, or null if there was none.
     */
    public final T getListener() {
        return this.listener;
    }
}
