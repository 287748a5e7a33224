package com.ironsource.adqualitysdk.sdk.internal;

/**
 * Told each time {@link AdConfig}'s settings are applied.
 */
abstract class ConfigObserver implements Runnable {
}
