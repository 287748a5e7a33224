package com.ironsource.adqualitysdk.sdk.internal;

import android.text.TextUtils;

import java.util.UUID;

/**
 * Run once the config is ready: opens this start's session where none is open, for the device whose id it is given.
 */
final class SessionOpenTask extends SafeRunnable {
    private final SdkInitTask owner;
    private final String deviceId;

    SessionOpenTask(SdkInitTask owner, String deviceId) {
        this.owner = owner;
        this.deviceId = deviceId;
    }

    @Override
    public final void execute() {
        DeviceInfo deviceInfo = SdkCore.access$31400(owner.outer);
        if (TextUtils.isEmpty(deviceInfo.getSessionId())) {
            deviceInfo.setSessionId(UUID.randomUUID().toString());
        }
        Logger.log(TrackingManager.access$30400(), "session opened for device " + deviceId);
    }
}
