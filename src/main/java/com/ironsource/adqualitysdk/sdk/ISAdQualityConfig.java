/*
 * Holds the start settings an app gives the SDK. A Builder gathers them through chained setters,
 * and build copies them into final fields. The config takes its own copy of the metadata map, so
 * Builder calls made after build leave a built config unchanged. Unless set, the log level is
 * WARN, the device id type is NONE, both flags are false, and the texts and listeners are null.
 */
package com.ironsource.adqualitysdk.sdk;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * What an app tells the SDK when it starts it; made with {@link Builder}.
 */
public final class ISAdQualityConfig {
    private final String userId;
    private final boolean testMode;
    private final int logLevel;
    private final String initializationSource;
    private final boolean coppa;
    private final ISAdQualityDeviceIdType deviceIdType;
    private final Map<String, String> metaData;
    private final ISAdQualityInitListener initListener;
    private final ISAdQualityAdListener adListener;

    private ISAdQualityConfig(Builder builder) {
        userId = builder.userId;
        testMode = builder.testMode;
        logLevel = builder.logLevel;
        initializationSource = builder.initializationSource;
        coppa = builder.coppa;
        deviceIdType = builder.deviceIdType;
        metaData = new HashMap<>(builder.metaData);
        initListener = builder.initListener;
        adListener = builder.adListener;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * True for any non-null id, including an empty string.
     */
    public boolean isUserIdSet() {
        return userId != null;
    }

    public boolean isTestMode() {
        return testMode;
    }

    public int getLogLevel() {
        return logLevel;
    }

    public String getInitializationSource() {
        return initializationSource;
    }

    public boolean getCoppa() {
        return coppa;
    }

    public ISAdQualityDeviceIdType getDeviceIdType() {
        return deviceIdType;
    }

    /**
     * Returns the config's own map, not a copy, so changes a caller makes to it show up in later
     * reads.
     */
    public Map<String, String> getMetaData() {
        return metaData;
    }

    /**
     * Null unless setAdQualityInitListener was called; the same holds for the ad listener below.
     */
    public ISAdQualityInitListener getAdQualityInitListener() {
        return initListener;
    }

    public ISAdQualityAdListener getAdQualityAdListener() {
        return adListener;
    }

    public static final class Builder {
        private String userId;
        private boolean testMode;
        /**
         * With this default, VERBOSE, DEBUG and INFO fall below the level, while WARN, ERROR and
         * ASSERT are at or above it.
         */
        private int logLevel = Log.WARN;
        private String initializationSource;
        private boolean coppa;
        private ISAdQualityDeviceIdType deviceIdType = ISAdQualityDeviceIdType.NONE;
        private final Map<String, String> metaData = new HashMap<>();
        private ISAdQualityInitListener initListener;
        private ISAdQualityAdListener adListener;

        public Builder setUserId(String userId) {
            this.userId = userId;
            return this;
        }

        public Builder setTestMode(boolean testMode) {
            this.testMode = testMode;
            return this;
        }

        /** A level of {@link android.util.Log}: the SDK logs what is at it or above it. */
        public Builder setLogLevel(int logLevel) {
            this.logLevel = logLevel;
            return this;
        }

        public Builder setInitializationSource(String initializationSource) {
            this.initializationSource = initializationSource;
            return this;
        }

        public Builder setCoppa(boolean coppa) {
            this.coppa = coppa;
            return this;
        }

        public Builder setDeviceIdType(ISAdQualityDeviceIdType deviceIdType) {
            this.deviceIdType = deviceIdType;
            return this;
        }

        /**
         * A repeated key keeps only its last value. A null value is stored as a key that maps to
         * null.
         */
        public Builder setMetaData(String key, String value) {
            metaData.put(key, value);
            return this;
        }

        public Builder setAdQualityInitListener(ISAdQualityInitListener initListener) {
            this.initListener = initListener;
            return this;
        }

        public Builder setAdQualityAdListener(ISAdQualityAdListener adListener) {
            this.adListener = adListener;
            return this;
        }

        /**
         * Can be called more than once. Each config gets its own copy of the metadata collected up
         * to that call.
         */
        public ISAdQualityConfig build() {
            return new ISAdQualityConfig(this);
        }
    }
}
