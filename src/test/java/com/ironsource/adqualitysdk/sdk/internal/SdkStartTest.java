/*
 * Checks that a normal start reports success to the init listener and that the first report sent
 * carries the config's user id, a first-run flag of true and the metadata pair mk/mv.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import static org.junit.Assert.assertEquals;

import collection.CollectionServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SdkStartTest {
    @Test
    public void initializeEndsInInitSuccessAndSendsTheFirstReportWithTheConfigsMetadata() throws Exception {
        try (CollectionServer server = SdkTestSupport.start(RuntimeEnvironment.getApplication(),
                SdkTestSupport.config().setMetaData("mk", "mv").build())) {
            assertEquals("success", SdkTestSupport.initResult);
            // Built from ReportBuilder's keys, so both pairs must sit next to each other in this
            // order: user id, then first run.
            String report = "\"" + ReportBuilder.USER_ID_KEY + "\":\"test-user\",\"" + ReportBuilder.FIRST_RUN_KEY + "\":true";
            // More than one body can arrive, so it is enough for any one body to hold both
            // fragments.
            SdkTestSupport.await("the first report", () -> server.received().stream()
                    .anyMatch(body -> body.contains(report) && body.contains("\"mk\":\"mv\"")));
        }
    }
}
