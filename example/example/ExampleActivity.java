/*
 * When created, the activity builds a config that carries a user id and an init listener, and
 * passes it with an app key to the SDK singleton. The listener writes the init outcome to a shared
 * static string, which ExampleRun polls. On success the listener also sets a user segment, so this
 * code sets a segment only after init has reported success.
 */
package example;

import android.app.Activity;
import android.os.Bundle;

import com.ironsource.adqualitysdk.sdk.ISAdQualityConfig;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener;
import com.ironsource.adqualitysdk.sdk.ISAdQualitySegment;
import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;

/**
 * An app's activity that starts the SDK as an app would: with its app key, a config and an init listener.
 */
public class ExampleActivity extends Activity {
    /**
     * Volatile so that a write from either listener callback is seen by the test's polling loop,
     * whichever thread makes it. Stays null until one of the callbacks runs.
     */
    static volatile String initResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ISAdQualityConfig config = new ISAdQualityConfig.Builder()
                .setUserId("example-user")
                .setAdQualityInitListener(new ISAdQualityInitListener() {
                    @Override
                    public void adQualitySdkInitSuccess() {
                        initResult = "adQualitySdkInitSuccess";
                        IronSourceAdQuality.getInstance().setSegment(new ISAdQualitySegment.Builder()
                                .setSegmentName("example-segment").setLevel(3).setCustomData("plan", "free").build());
                    }

                    @Override
                    public void adQualitySdkInitFailed(ISAdQualityInitError error, String message) {
                        // The error and the message are joined with single spaces. For example,
                        // EXCEPTION_ON_INIT with message m gives "adQualitySdkInitFailed
                        // EXCEPTION_ON_INIT m".
                        initResult = "adQualitySdkInitFailed " + error + " " + message;
                    }
                })
                .build();
        IronSourceAdQuality.getInstance().initialize(this, "example-app-key", config);
    }
}
