package com.ironsource.adqualitysdk.sdk.internal;

/**
 * The data a task in the {@link TaskRegistry} can be given.
 */
final class TaskData {

    private TaskData() {
    }

    /**
     * The outcome a task is given when its network can't be brought up.
     */
    enum TaskDataCallback {
        UNSUPPORTED
    }
}
