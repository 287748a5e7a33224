/*
 * On each retry signal, clears everything pending on the event manager's handler, since a null
 * token removes all of it, and posts a single RetryTask. The task runs at once if access$32000
 * accepts the failure count or retryImmediately is set, and otherwise after the access$30800
 * delay.
 */
package com.ironsource.adqualitysdk.sdk.internal;

final class NetworkRetryCallback implements ItemListener {

    final EventManager eventManager;
    private boolean retryImmediately;

    NetworkRetryCallback(EventManager eventManager, boolean retryImmediately) {
        this.eventManager = eventManager;
        this.retryImmediately = retryImmediately;
    }

    @Override
    public final void onRetry(int failures) {
        EventManager.access$31300(this.eventManager).removeCallbacksAndMessages(null);
        EventManager.access$31300(this.eventManager).postDelayed(new RetryTask(this), EventManager.access$32000(this.eventManager, failures) || this.retryImmediately ? 0 : EventManager.access$30800(this.eventManager));
    }
}
