/*
 * Reports a failed initialization to the app's listener as a task, passing on the error and
 * message it was built with.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener;

final class InitFailedTask
        extends SafeRunnable {
    private ISAdQualityInitListener listener;
    private ISAdQualityInitError error;
    private String message;

    InitFailedTask(ISAdQualityInitListener listener, ISAdQualityInitError error, String message) {
        super();
        this.listener = listener;
        this.error = error;
        this.message = message;
    }

    @Override
    public final void execute() {
        // With no listener there is no one to tell, so the task does nothing.
        if (listener != null) {
            listener.adQualitySdkInitFailed(error, message);
        }
    }
}
