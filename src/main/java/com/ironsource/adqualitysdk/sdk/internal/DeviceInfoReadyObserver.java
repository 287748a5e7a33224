package com.ironsource.adqualitysdk.sdk.internal;

/**
 * Told when {@link AdConfig}'s settings are applied: the device info is then ready.
 */
final class DeviceInfoReadyObserver extends ConfigObserver {
    private final SdkInitTask owner;

    DeviceInfoReadyObserver(SdkInitTask owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        SdkCore.access$31400(owner.outer).markReady();
    }
}
