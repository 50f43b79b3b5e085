package garrimex.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.LinearLayout;

import org.robolectric.RuntimeEnvironment;

import com.google.android.gms.ads.AdView;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;

public class StartTest extends AppTest {

    @Test
    public void launcherShowsSplashThenMainSendsANewUserToLogin() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("garrimex.com");
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();

        assertTrue(((LinearLayout) splash.findViewById(R.id.banner0)).getChildAt(0) instanceof AdView);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertNull(shadowOf(splash).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(splash.isFinishing());

        MainActivity main = openNext(splash, MainActivity.class);
        openNext(main, LoginActivity.class);
        assertTrue(main.isFinishing());
    }

    @Test
    public void mainSendsALoggedInSessionHome() {
        logIn(SPONSOR, "Ravi Sharma", "1");
        MainActivity main = open(MainActivity.class);
        assertEquals(HomeActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
