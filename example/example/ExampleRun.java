/*
 * Starts a local collection server, points the SDK at it through a system property, then creates
 * ExampleActivity under Robolectric. It then alternates between idling the main looper and
 * sleeping until an init result exists and the server holds at least two bodies, or ten seconds
 * pass. It prints whatever it has in either case.
 */
package example;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import collection.CollectionServer;

import com.ironsource.adqualitysdk.sdk.internal.EventSender;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * Runs {@link ExampleActivity} under Robolectric against the stand-in collection server, and prints the init result
 * and what the server received: mvn -q test -Dtest=ExampleRun -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleRun {
    @Test
    public void run() throws Exception {
        try (CollectionServer server = CollectionServer.start()) {
            // Set before the activity is set up, so the property is in place before initialize
            // runs.
            System.setProperty(EventSender.SERVER_URL_PROPERTY, server.getAddress());
            Robolectric.buildActivity(ExampleActivity.class).setup();
            long end = System.currentTimeMillis() + 10000;
            while (System.currentTimeMillis() < end && (ExampleActivity.initResult == null || server.received().size() < 2)) {
                // Runs main-looper tasks that fall due within the next 100 ms of Robolectric's
                // clock, then sleeps 50 ms of real time so work on other threads can advance.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(50);
            }
            System.out.println("init result: " + ExampleActivity.initResult);
            for (String body : server.received()) {
                System.out.println("server received: " + body);
            }
        }
    }
}
