package com.ironsource.adqualitysdk.sdk.internal;

/**
 * Told when {@link AdConfig}'s settings are applied: the device info is then ready.
 */
final class RClosure2x5 extends ConfigObserver {
    private final RClosure2 owner;

    RClosure2x5(RClosure2 owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        DebugFlags.access$31400(owner.outer).markReady();
    }
}
