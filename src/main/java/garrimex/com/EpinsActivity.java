/*
 * Menu of four activation options. Each button builds a page address from the session's username
 * and stores it under "Web", stores a title under "Web_Title", then opens HelpdeskActivity. The
 * page and title go through SessionManager rather than Intent extras.
 */
package garrimex.com;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

public class EpinsActivity extends androidx.appcompat.app.AppCompatActivity {
    private SessionManager sessionManager;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_epins);
        // Set before the listeners are attached, because every click reads the username from it
        // and writes the page values to it.
        sessionManager = new SessionManager(getApplicationContext());



       findViewById(R.id.ngo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The username is joined to the query string at click time, so it is whatever the
                // session holds at that moment.
                sessionManager.putString("Web","http://app.example/static_pages/ngo_activate.php?Username="+sessionManager.getUsername());
                sessionManager.putString("Web_Title","NGO Activation");
                // The Intent carries no extras; the two session writes above must happen before
                // startActivity for the next screen to get this page and title.
                startActivity(new Intent(getApplicationContext(), HelpdeskActivity.class));
            }
        });
        findViewById(R.id.powerpoint).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sessionManager.putString("Web","http://app.example/static_pages/powerpoint_activate.php?Username="+sessionManager.getUsername());
                sessionManager.putString("Web_Title","Power Point Activation");
                startActivity(new Intent(getApplicationContext(), HelpdeskActivity.class));

            }
        });
        findViewById(R.id.superpowerpoint).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sessionManager.putString("Web","http://app.example/static_pages/superpowerpoint_activate.php?Username="+sessionManager.getUsername());
                sessionManager.putString("Web_Title","Super Power Point Activation");
                startActivity(new Intent(getApplicationContext(), HelpdeskActivity.class));

            }
        });
        findViewById(R.id.rewardpowerpoint).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sessionManager.putString("Web","http://app.example/static_pages/reward_powerpoint_activate.php?Username="+sessionManager.getUsername());
                sessionManager.putString("Web_Title","Reward Power Point Activation");
                startActivity(new Intent(getApplicationContext(), HelpdeskActivity.class));

            }
        });

        // Turns on the up arrow, which onOptionsItemSelected handles.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home item finishes the activity; with no break it falls through to the superclass
        // call.
        switch (item.getItemId()) {
            case android.R.id.home:

                finish();
        }

        return super.onOptionsItemSelected(item);
    }
}
