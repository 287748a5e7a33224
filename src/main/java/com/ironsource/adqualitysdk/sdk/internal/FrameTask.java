package com.ironsource.adqualitysdk.sdk.internal;

/**
 * A job that {@link FrameScheduler} runs on the main thread once every frame while it is registered.
 */
public abstract class FrameTask extends SafeRunnable {
}
