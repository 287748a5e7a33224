/*
 * Runs the owning ListProvider's callback with a new, empty ArrayList as its result.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import java.util.ArrayList;

final class EmptyListTask extends SafeRunnable {
    private ListProvider owner;

    EmptyListTask(ListProvider owner) {
        this.owner = owner;
    }

    @Override
    public final void execute() {
        this.owner.callback.onResult(new ArrayList<>());
    }
}
