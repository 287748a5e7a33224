package com.ironsource.adqualitysdk.sdk.internal;

import java.util.List;

/**
 * Hands a list to its callback on the main thread: the list given, or an empty one if none was given.
 */
final class ListProvider {
    final Callback callback;

    ListProvider(Callback callback) {
        this.callback = callback;
    }

    final void provide(List items) {
        if (items != null) {
            TaskExecutor.runAsync(new ListTask(this, items));
        } else {
            TaskExecutor.runAsync(new EmptyListTask(this));
        }
    }

    interface Callback {
        void onResult(List items);
    }
}
