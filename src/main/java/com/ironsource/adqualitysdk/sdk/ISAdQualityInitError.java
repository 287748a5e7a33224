/*
 * Reasons handed to an init listener when SDK start fails.
 */
package com.ironsource.adqualitysdk.sdk;

public enum ISAdQualityInitError {
    EXCEPTION_ON_INIT,
    AD_NETWORK_SDK_REQUIRES_NEWER_AD_QUALITY_SDK
}
