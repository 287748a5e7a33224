package com.ironsource.adqualitysdk.sdk.internal;

/**
 * Checks, with {@link RetryCheckTask}, that a session's events are being sent: once the device info is ready, a
 * stopped event manager starts; before that, its retries are reset.
 */
final class SessionHandler {
    private final SdkCore configHolder;
    private final EventManager eventManager;

    SessionHandler(SdkCore configHolder, EventManager eventManager) {
        this.configHolder = configHolder;
        this.eventManager = eventManager;
    }

    static EventManager access$30400(SessionHandler handler) {
        return handler.eventManager;
    }

    final SdkCore getConfigHolder() {
        return configHolder;
    }

    final boolean isRunning() {
        return eventManager.isStarted();
    }
}
