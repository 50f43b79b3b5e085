package garrimex.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import apistub.ApiServer;

import java.io.IOException;
import java.net.BindException;
import java.net.URL;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.concurrent.Callable;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Runs the app under Robolectric against the API stand-in, which serves at the address that
 * ApiConfig is pointed at (the garrimex.api property set by the build).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    static {
        try {
            ApiServer.start(new URL(System.getProperty("garrimex.api")).getPort(), Paths.get("stubs/api/seed.tsv"));
        } catch (BindException e) {
            // Already serving there: started by an earlier test class of this run, or by hand.
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    static final String SPONSOR = "9876543210";

    static SessionManager session() {
        return new SessionManager(RuntimeEnvironment.getApplication());
    }

    /** Stores what LoginActivity stores for the given user. */
    static void logIn(String username, String name, String adminStatus) {
        SessionManager session = session();
        session.setLoggedIn(true);
        session.setUsername(username);
        session.setMobile(username);
        session.putString("User_Name", name);
        session.putString("Refercode", "");
        session.putString("Admin_Status", adminStatus);
    }

    static <T extends Activity> T open(Class<T> activityClass) {
        return Robolectric.buildActivity(activityClass).setup().get();
    }

    /** Starts the activity that the given one asked for, as Android would. */
    static <T extends Activity> T openNext(Activity from, Class<T> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started", next);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        view.performClick();
    }

    /** Runs the main looper until the condition holds, while the API's reply comes in on its own threads. */
    static void waitUntil(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("timed out waiting for the API stand-in's reply to be handled");
    }
}
