/*
 * Checks that the SDK's start saves the first-run value in its DataStore and reports it to the
 * server. A second DataStore opened on the same store id must read back the same saved value. The
 * first event of that report must also carry a session id.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import collection.CollectionServer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataStoreStartTest {
    @Test
    public void theStartKeepsTheFirstRunInItsStoreAndItsEventsCarryTheDeviceInfo() throws Exception {
        try (CollectionServer server = SdkTestSupport.start()) {
            String report = "\"" + ReportBuilder.FIRST_RUN_KEY + "\":true";
            // A body holding the first-run key set to true marks the first report.
            SdkTestSupport.await("the first report", () -> server.received().stream().anyMatch(body -> body.contains(report)));
            SdkCore core = SdkCore.getInstance();
            DataStore store = SdkCore.access$33300(core);
            // The save may finish after the report is sent, so it is awaited on its own.
            SdkTestSupport.await("the first run saved", () -> store.read(FirstReportTask.FIRST_RUN_KEY) != null);
            // A fresh instance on the same store id, as after an app restart, must read back what
            // the first instance saved.
            DataStore restarted = new DataStore(RuntimeEnvironment.getApplication(), SdkCore.access$32200(core).getStoreId(), "");
            assertEquals(store.read(FirstReportTask.FIRST_RUN_KEY), restarted.read(FirstReportTask.FIRST_RUN_KEY));

            // The device info's hidden keys are all "": with no metadata given, the event flag, put last, holds that key.
            String body = server.received().stream().filter(b -> b.contains(report)).findFirst().get();
            // Takes the first event of the report's event array.
            JSONObject event = new JSONObject(body).getJSONArray("").getJSONObject(0);
            assertNotNull(event.optString(ReportBuilder.SESSION_ID_KEY, null));
            assertEquals(true, event.get(""));
        }
    }
}
