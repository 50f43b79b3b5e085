package garrimex.com;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Opened by SplashActivity: a logged-in session goes on to HomeActivity, any other to LoginActivity.
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SessionManager session = new SessionManager(getApplicationContext());
        startActivity(new Intent(this, session.isLoggedIn() ? HomeActivity.class : LoginActivity.class));
        finish();
    }
}
