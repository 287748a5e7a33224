/*
 * Queued session check: while the config is not ready, it resets the component from access$30400;
 * once the config is ready and the session is not running, it starts that component.
 */
package com.ironsource.adqualitysdk.sdk.internal;

final class RetryCheckTask extends SafeRunnable {
    private SessionHandler session;

    RetryCheckTask(SessionHandler handler) {
        session = handler;
    }

    @Override
    public final void execute() {
        if (!session.getConfigHolder().getConfig().isReady()) {
            SessionHandler.access$30400(session).reset();
        } else if (!session.isRunning()) {
            SessionHandler.access$30400(session).start();
        }
    }
}
