/*
 * When run, hands the list captured at construction to the owning ListProvider's callback as the
 * same reference, not a copy.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import java.util.List;

final class ListTask extends SafeRunnable {
    private ListProvider owner;
    private List items;

    ListTask(ListProvider listProvider, List items) {
        this.owner = listProvider;
        this.items = items;
    }

    @Override
    public final void execute() {
        this.owner.callback.onResult(this.items);
    }
}
