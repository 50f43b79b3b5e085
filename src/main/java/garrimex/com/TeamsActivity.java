/*
 * Shows a menu of team reports. Each tile stores a page address and title in SessionManager under
 * "Web" and "Web_Title", then opens HelpdeskActivity with an intent that carries no extras, so the
 * session pair is the only data handed over. Five banner slots are filled on create, and the
 * action bar Up button closes the screen.
 */
package garrimex.com;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class TeamsActivity extends AppCompatActivity {

    private SessionManager session;

    /**
     * Differs from loadBannerOfSize only in the AdSize constant it sets.
     */
    private void loadBanner(LinearLayout linearLayout, String id) {
        AdView adView = new AdView(this);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        adView.setAdUnitId(id);
        AdRequest adRequest = new AdRequest.Builder().build();
        linearLayout.addView(adView, layoutParams);
        adView.setAdSize(AdSize.g);
        adView.loadAd(adRequest);
    }

    private void loadBannerOfSize(LinearLayout linearLayout, String id) {
        AdView adView = new AdView(this);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        adView.setAdUnitId(id);
        AdRequest adRequest = new AdRequest.Builder().build();
        linearLayout.addView(adView, layoutParams);
        adView.setAdSize(AdSize.k);
        adView.loadAd(adRequest);
    }

    /**
     * Only banner0 uses the "Login1" unit id; the other four share "Login2", and banner4 gets the
     * other size through loadBannerOfSize.
     */
    public void loadBanners() {
        loadBanner((LinearLayout) this.findViewById(R.id.banner0), session.getString("Login1"));
        loadBanner((LinearLayout) this.findViewById(R.id.banner1), session.getString("Login2"));
        loadBanner((LinearLayout) this.findViewById(R.id.banner2), session.getString("Login2"));
        loadBanner((LinearLayout) this.findViewById(R.id.banner3), session.getString("Login2"));
        loadBannerOfSize((LinearLayout) this.findViewById(R.id.banner4), session.getString("Login2"));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teams);

        session = new SessionManager(getApplicationContext());

        View mydirect = findViewById(R.id.mydirect);
        mydirect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The username is read at click time, so the stored address always matches the
                // current session.
                session.putString("Web", "http://portal.example/static_pages/mydirect.php?x=GetDirect&Username=" + session.getUsername());
                session.putString("Web_Title", "My Direct Teams");
                startActivity(new Intent(getApplicationContext(), HelpdeskActivity.class));
            }
        });

        View star1 = findViewById(R.id.star1);
        star1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The four star tiles differ only in PlanId (1 to 4, matching star1 to star4) and
                // in the stored title.
                session.putString("Web", "http://portal.example/static_pages/mydirect.php?x=GetTeamByPlan&PlanId=1&Username=" + session.getUsername());
                session.putString("Web_Title", "My NGO Teams");
                startActivity(new Intent(getApplicationContext(), HelpdeskActivity.class));
            }
        });

        View star2 = findViewById(R.id.star2);
        star2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                session.putString("Web", "http://portal.example/static_pages/mydirect.php?x=GetTeamByPlan&PlanId=2&Username=" + session.getUsername());
                session.putString("Web_Title", "My Power Point Teams");
                startActivity(new Intent(getApplicationContext(), HelpdeskActivity.class));
            }
        });

        View star3 = findViewById(R.id.star3);
        star3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                session.putString("Web", "http://portal.example/static_pages/mydirect.php?x=GetTeamByPlan&PlanId=3&Username=" + session.getUsername());
                session.putString("Web_Title", "My Super Power Point Teams");
                startActivity(new Intent(getApplicationContext(), HelpdeskActivity.class));
            }
        });

        View star4 = findViewById(R.id.star4);
        star4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                session.putString("Web", "http://portal.example/static_pages/mydirect.php?x=GetTeamByPlan&PlanId=4&Username=" + session.getUsername());
                session.putString("Web_Title", "My Reward Power Point Teams");
                startActivity(new Intent(getApplicationContext(), HelpdeskActivity.class));
            }
        });

        loadBanners();

        // Action bar home button, handled in onOptionsItemSelected
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up button reports android.R.id.home; finishing returns to the previous screen, and
        // the item is still passed to super.
        if (item.getItemId() == android.R.id.home)
            finish();
        return super.onOptionsItemSelected(item);
    }
}
