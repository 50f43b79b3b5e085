/*
 * Builds a menu screen of buttons that each open another part of the app, a page in the external
 * browser, or a web page shown by HelpdeskActivity, and fills six containers with banner ads.
 * Everything is wired in onCreate: the layout is set, the SessionManager is created, and then each
 * listener is attached. Web-page buttons share one hand-off: the page address is stored under the
 * session key "Web" and its heading under "Web_Title", then HelpdeskActivity is started with no
 * Intent extras. Because of that, both keys must be written before startActivity runs.
 */
package garrimex.com;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class MoreActivity extends AppCompatActivity {
    /**
     * Created in onCreate and used by loadBanners, the Admin_Status check and every click
     * listener, so it must be assigned before any of them run.
     */
    private SessionManager session;

    /**
     * Creates the AdView in code, adds it to the given container at full width and wrapped height,
     * then sets its size to AdSize.g and its unit id, and starts loading. A null container fails
     * at addView before any request is sent.
     */
    private void loadBannerAd(LinearLayout llads2, String bannerad) {
        AdView bottomAdView2 = new AdView(this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        bottomAdView2.setAdUnitId(bannerad);
        AdRequest bottomAdRequest2 = new AdRequest.Builder().build();
        llads2.addView(bottomAdView2, params);
        // The size is set after the view is attached but before loadAd, since the request needs
        // both a size and a unit id.
        bottomAdView2.setAdSize(AdSize.g);
        bottomAdView2.loadAd(bottomAdRequest2);
    }

    /**
     * Fills six layout containers. banner0 uses the unit id stored under "Login1", and banner1 to
     * banner5 all use the one stored under "Login2". It needs setContentView and the session field
     * already in place.
     */
    public void loadBanners() {
        loadBannerAd((LinearLayout) findViewById(R.id.banner0),session.getString("Login1"));
        loadBannerAd((LinearLayout) findViewById(R.id.banner1),session.getString("Login2"));
        loadBannerAd((LinearLayout) findViewById(R.id.banner2),session.getString("Login2"));
        loadBannerAd((LinearLayout) findViewById(R.id.banner3),session.getString("Login2"));
        loadBannerAd((LinearLayout) findViewById(R.id.banner4),session.getString("Login2"));
        loadBannerAd((LinearLayout) findViewById(R.id.banner5),session.getString("Login2"));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById below, or every lookup returns null.
        setContentView(R.layout.activity_more);

        // Created before the Admin_Status check and before loadBanners, both of which read from
        // it.
        session = new SessionManager(getApplicationContext());

        Button helpdesk = (Button) findViewById(R.id.helpdesk);
        Button aboutus = (Button) findViewById(R.id.aboutus);
        Button sendrepurchase = (Button) findViewById(R.id.sendrepurchase);

        // The button is hidden only when Admin_Status is exactly "0"; any other value leaves it
        // shown. Its click listener is still attached further down, but a GONE view receives no
        // taps.
        if (session.getString("Admin_Status").equals("0"))
            sendrepurchase.setVisibility(View.GONE);

        // First of the HelpdeskActivity hand-offs: store the page under "Web", its heading under
        // "Web_Title", then start the activity.
        findViewById(R.id.myplanstatus) .setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The username is read at click time, not in onCreate, so the current session
                // value is always the one used.
                session.putString("Web","http://portal.example/static_pages/mydirect.php?x=MyPlanStatus&Username="+session.getUsername());
                session.putString("Web_Title","My Plan Status");
                startActivity(new Intent(getApplicationContext(), HelpdeskActivity.class));
            }
        });

        findViewById(R.id.turnover) .setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                session.putString("Web","http://portal.example/static_pages/mydirect.php?x=CompanyTurnOver&Username="+session.getUsername());
                session.putString("Web_Title","Company Turn Over");
                startActivity(new Intent(getApplicationContext(), HelpdeskActivity.class));
            }
        });

        findViewById(R.id.sendamount) .setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                session.putString("Web","http://portal.example/static_pages/sendamount.php?Username="+session.getUsername());
                session.putString("Web_Title","Send Amount");
                startActivity(new Intent(getApplicationContext(), HelpdeskActivity.class));
            }
        });

        findViewById(R.id.sendrepurchase) .setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                session.putString("Web","http://portal.example/static_pages/sendrepurchase.php?Username="+session.getUsername());
                session.putString("Web_Title","Send Re-Purchase Point");
                startActivity(new Intent(getApplicationContext(), HelpdeskActivity.class));
            }
        });

        findViewById(R.id.SearchMerchant) .setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike most pages here, no username is appended, so every user gets the same
                // page.
                session.putString("Web","http://portal.example/static_pages/search_merchant.php");
                session.putString("Web_Title","Search Merchant");
                startActivity(new Intent(getApplicationContext(), HelpdeskActivity.class));
            }
        });

        findViewById(R.id.bankaccount) .setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                session.putString("Web","http://portal.example/static_pages/bankaccount.php?Username="+session.getUsername());
                session.putString("Web_Title","Bank Account");
                startActivity(new Intent(getApplicationContext(), HelpdeskActivity.class));
            }
        });

        findViewById(R.id.merchant) .setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This page leaves the app: ACTION_VIEW hands the address to whatever handles it,
                // usually a browser. If no app can handle it, startActivity throws
                // ActivityNotFoundException.
                String url = "http://portal.example/static_pages/merchant.php?Username="+session.getUsername();
                Intent in = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(in);
            }
        });

        findViewById(R.id.kyc) .setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = "http://portal.example/static_pages/kyc.php?Username="+session.getUsername();

                Intent in = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(in);
            }
        });

        findViewById(R.id.epin) .setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(), EpinsActivity.class));
            }
        });

        findViewById(R.id.Logout) .setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The session is marked logged out before LoginActivity starts, so the flag is
                // already cleared when the login screen appears.
                session.setLoggedIn(false);

                // finish() only schedules this screen to close, so the startActivity call after it
                // still runs. Closing it also keeps Back on the login screen from returning here.
                finish();

                Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                startActivity(intent);
            }
        });

        findViewById(R.id.withdraw) .setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(), WithdrawActivity.class));
            }
        });

        findViewById(R.id.ChangePassword) .setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(), ChangePasswordActivity.class));
            }
        });

        findViewById(R.id.downline) .setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(), TeamsActivity .class));
            }
        });

        findViewById(R.id.Transaction) .setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(), WalletdetailsActivity.class));
            }
        });

        findViewById(R.id.Notification) .setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(), NotificationActivity .class));
            }
        });

        helpdesk .setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Help desk and the other static pages below add no username and go through the
                // same HelpdeskActivity hand-off.
                session.putString("Web","http://portal.example/static_pages/help_desk.php");
                session.putString("Web_Title","HELPDESK");
                startActivity(new Intent(getApplicationContext(), HelpdeskActivity .class));
            }
        });

        aboutus .setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                session.putString("Web","http://portal.example/static_pages/about_us.php");
                session.putString("Web_Title","ABOUT US");
                startActivity(new Intent(getApplicationContext(), HelpdeskActivity .class));
            }
        });

        findViewById(R.id.withdrawhistory) .setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                session.putString("Web","http://portal.example/static_pages/mydirect.php?x=GetWithdrawHistory&Username="+session.getUsername());
                session.putString("Web_Title","Withdraw History");
                startActivity(new Intent(getApplicationContext(), HelpdeskActivity.class));
            }
        });

        findViewById(R.id.account) .setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                session.putString("Web","http://portal.example/static_pages/account.php");
                session.putString("Web_Title","Company Bank Account Details");
                startActivity(new Intent(getApplicationContext(), HelpdeskActivity.class));
            }
        });

        findViewById(R.id.joinplan) .setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = "http://portal.example/static_pages/join_plan.php";
                Intent in = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(in);
            }

        });

        findViewById(R.id.legal) .setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = "http://portal.example/static_pages/legal.php";
                Intent in = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(in);
            }
        });

        findViewById(R.id.mission) .setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                session.putString("Web","http://portal.example/static_pages/mission.php");
                session.putString("Web_Title","Vision & Mission");
                startActivity(new Intent(getApplicationContext(), HelpdeskActivity.class));
            }
        });

        findViewById(R.id.terms) .setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                session.putString("Web","http://portal.example/static_pages/terms.php");
                session.putString("Web_Title","Terms & Conditions");
                startActivity(new Intent(getApplicationContext(), HelpdeskActivity.class));
            }
        });

        findViewById(R.id.faq) .setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                session.putString("Web","http://portal.example/static_pages/faq.php");
                session.putString("Web_Title","FAQ");
                startActivity(new Intent(getApplicationContext(), HelpdeskActivity.class));
            }
        });

        Button version =(Button) findViewById(R.id.version);
        // The version label is a fixed string with leading spaces for padding. It is not read from
        // the package info.
        String message="   Version : 1.1.3";
        version.setText(message);

        // Banners load last, after the layout and session exist, because loadBanners needs both.
        loadBanners();

        // There may be no action bar, for example under a theme without one. The up arrow it
        // enables is handled in onOptionsItemSelected.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // The up arrow closes this screen. The call still falls through to super, whose result is
        // returned for every item.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }
}
