package garrimex.com;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import b.a.a.m;
import b.a.a.r;
import b.a.a.t.i;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.j;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangePasswordActivity extends androidx.appcompat.app.c_2 {
    private static final String TAG = ChangePasswordActivity.class.getSimpleName();
    private SessionManager sessionManager;
    private EditText oldPasswordField;
    private EditText newPasswordField;
    private EditText confirmPasswordField;
    private ProgressDialog progressDialog;
    private InterstitialAd interstitialAd;
    private void loadBannerAd(LinearLayout layout,String Key){
        // Create a banner ad
        com.google.android.gms.ads.g adView = new com.google.android.gms.ads.g(this);
        LinearLayout.LayoutParams lp= new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        adView.setAdUnitId(Key);
        com.google.android.gms.ads.d_2 adRequest = new com.google.android.gms.ads.d_2.a_2().a();
        layout.addView(adView,lp);
        adView.setAdSize(com.google.android.gms.ads.e_2.k);
        adView.a(adRequest);


    }
    private void updatePassword(final String oldPassString,final String newPasString) {
        progressDialog.setMessage("Signup in ...");


        final ProgressDialog dialog = ProgressDialog.show(ChangePasswordActivity.this, "Update New Password",
                "Please wait...", false, false);
        // Tag used to cancel the request
        String tag_send = "req_login";


        i strReqLoginSend = new i(1,
                ApiConfig.urlChangePasswordByMobile, new m.b_2<String>() {
            @Override
            public void a(String response) {
                Log.d(TAG, "Signup Response: " + response.toString());
                dialog.dismiss();
                try {
                    JSONObject jObj = new JSONObject(response);
                    String status = jObj.getString("status");
                    String msg = jObj.getString("message");
                    if (status.equals("succcess")) {


                        Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_LONG).show();

                    } else {
                        Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_LONG).show();

                    }


                } catch (JSONException e) {
                    // JSON error


                }

            }
        }, new m.a_2() {
            @Override
            public void a(r error) {
                Log.e(TAG, "Signup Error: " + error.getMessage());
                dialog.dismiss();

            }
        }) {
            @Override
            public Map<String, String> l() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("Login", ApiConfig.loginUsername);
                params.put("Password", ApiConfig.loginPassword);


                return params;
            }
            @Override
            protected Map<String, String> o() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("OldPassword", oldPassString);
                params.put("Mobile", sessionManager.getUsername());
                params.put("Password", newPasString);

                return params;
            }
        };

// Adding request to request queue
        AppController.getInstance().addToRequestQueue(strReqLoginSend, tag_send);

    }
    public void loadInterstitialAd() {
        // Instantiate an InterstitialAd object.
        interstitialAd = new InterstitialAd(this, "YOUR_PLACEMENT_ID");

        // Set listeners for the Interstitial Ad
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                Log.e(TAG, "Interstitial ad displayed.");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                Log.e(TAG, "Interstitial ad dismissed.");
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e(TAG, "Interstitial ad failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
                Log.d(TAG, "Interstitial ad is loaded and ready to be displayed!");
                // Show the ad
                interstitialAd.show();
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
                Log.d(TAG, "Interstitial ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
                Log.d(TAG, "Interstitial ad impression logged!");
            }
        });

        interstitialAd.loadAd();
    }
    public void loadBannerAds(){
        LinearLayout banner0=(LinearLayout) findViewById(R.id.banner0);
        loadBannerAd(banner0,sessionManager.getString("Login1"));

        LinearLayout banner1=(LinearLayout) findViewById(R.id.banner1);
        loadBannerAd(banner1,sessionManager.getString("Login2"));

        LinearLayout banner2=(LinearLayout) findViewById(R.id.banner2);
        loadBannerAd(banner2,sessionManager.getString("Login3"));


    }
    public void loadAdMobInterstitials(){
        j  mInterstitialAd;

        mInterstitialAd = new j(this);
        mInterstitialAd.a(sessionManager.getString("I1"));
        com.google.android.gms.ads.d_2 adRequest1 = new com.google.android.gms.ads.d_2.a_2().a();
        mInterstitialAd.a(adRequest1);

        j mInterstitialAd2 = new j(this);
        mInterstitialAd2.a(sessionManager.getString("I2"));
        com.google.android.gms.ads.d_2 adRequest5 = new com.google.android.gms.ads.d_2.a_2().a();
        mInterstitialAd2.a(adRequest5);

    }
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);

        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);

        sessionManager = new SessionManager(getApplicationContext());
        new DatabaseHelper(getApplicationContext());
        new AesCipher();




        oldPasswordField = (EditText) findViewById(R.id.OldPassword);
        newPasswordField = (EditText) findViewById(R.id.NewPassword);
        confirmPasswordField = (EditText) findViewById(R.id.ConfirmPassword);


        Button btnUpdate = (Button) findViewById(R.id.Update);
        btnUpdate.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                if (oldPasswordField.getText().toString().length() < 6) {
                    oldPasswordField.setError("Enter 6 Digit Old Password!");
                } else if (newPasswordField.getText().toString().length() < 6) {
                    newPasswordField.setError("Enter 6 Digit New Password!");
                } else if (!confirmPasswordField.getText().toString().equals(newPasswordField.getText().toString()) ) {
                    confirmPasswordField.setError("Confirm Password Not Match!");
                } else {
                    updatePassword(oldPasswordField.getText().toString(),newPasswordField.getText().toString());

                }


            }
        });
        loadBannerAds();
        loadAdMobInterstitials();
        loadInterstitialAd();
        if (i() != null) {
            i().d(true);
            i().e(true);
        }

    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:

                finish();
        }

        return super.onOptionsItemSelected(item);
    }
    }
