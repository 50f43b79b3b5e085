/*
 * Shows the splash layout for three seconds, then opens MainActivity and finishes. During the wait
 * it loads a banner and two interstitials, with unit ids read from SessionManager. onDestroy
 * cancels the pending start, so closing the splash early does not launch MainActivity afterwards.
 */
package garrimex.com;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class SplashActivity extends Activity {
    Handler delayHandler;
    private SessionManager session;

    private void loadBanner(LinearLayout linearLayout, String id) {

        AdView adView = new AdView(this);

        LinearLayout.LayoutParams layoutParams = new
                LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        adView.setAdUnitId(id);
        AdRequest adRequest = new AdRequest.Builder().build();

        linearLayout.addView(adView, layoutParams);
        adView.setAdSize(AdSize.k);
        adView.loadAd(adRequest);
    }

    public void loadBanners() {
        loadBanner((LinearLayout) this.findViewById(R.id.banner0), session.getString("Login1"));
    }


    public void loadInterstitialAds() {
        InterstitialAd interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId(session.getString("I1"));
        interstitial.loadAd(new AdRequest.Builder().build());

        final InterstitialAd interstitial2 = new InterstitialAd(this);
        interstitial2.setAdUnitId(session.getString("I2"));
        interstitial2.loadAd(new AdRequest.Builder().build());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.splashfile);
        session = new SessionManager(getApplicationContext());

        // Created on the main thread, so the delayed runnable also runs there and may start
        // activities.
        delayHandler = new Handler();
        delayHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent myIntent = new Intent(SplashActivity.this, MainActivity.class);
                SplashActivity.this.startActivity(myIntent);
                finish();
            }
        }, 3000L);
        loadBanners();
        loadInterstitialAds();

    }

    @Override
    protected void onDestroy() {
        // Passing null removes every pending runnable on this handler, including the delayed
        // MainActivity launch.
        delayHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
