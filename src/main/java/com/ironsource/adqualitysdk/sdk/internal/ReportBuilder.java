package com.ironsource.adqualitysdk.sdk.internal;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the SDK's first report of a start.
 */
final class ReportBuilder {
    static final String USER_ID_KEY = "userId";
    static final String FIRST_RUN_KEY = "firstRun";
    static final String SESSION_ID_KEY = "sessionId";

    private ReportBuilder() {
    }

    static JSONObject build(String userId, SdkInitializer initializer, boolean firstRun, DeviceInfo deviceInfo) {
        JSONObject report = new JSONObject();
        try {
            report.putOpt(USER_ID_KEY, userId);
            report.put(FIRST_RUN_KEY, firstRun);
            report.putOpt(SESSION_ID_KEY, deviceInfo.getSessionId());
        } catch (JSONException e) {
            Logger.logError(TrackingManager.access$30400(), e.toString());
        }
        return report;
    }
}
