/*
 * Screen for requesting a password reset. The Update button checks the length of the entered
 * username. requestReset then encrypts it with AesCipher, hex-encodes it and posts it to
 * ApiConfig.urlForgotPassword through the shared AppController queue, showing the server's JSON
 * message as a toast. A wait dialog that cannot be cancelled covers the request. onCreate also
 * starts three banners and three interstitials whose unit ids mostly come from SessionManager
 * values.
 */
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

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ForgotPasswordActivity extends androidx.appcompat.app.AppCompatActivity {
    private static final String TAG = ForgotPasswordActivity.class.getSimpleName();
    private SessionManager sessionManager;
    private EditText usernameField;
    private ProgressDialog progressDialog;
    /**
     * Created in onCreate and used inside getParams, so it must be set before any request is
     * enqueued.
     */
    private AesCipher encoder;
    private InterstitialAd interstitialAd;
    /**
     * Adds a new AdView to the given container at full width and wrapped height, gives it Key as
     * its unit id and requests an ad.
     */
    private void loadBannerAd(LinearLayout layout,String Key){
        // Create a banner ad
        com.google.android.gms.ads.AdView adView = new com.google.android.gms.ads.AdView(this);
        LinearLayout.LayoutParams lp= new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        adView.setAdUnitId(Key);
        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
        layout.addView(adView,lp);
        adView.setAdSize(com.google.android.gms.ads.AdSize.k);
        adView.loadAd(adRequest);


    }

    /**
     * Shows a blocking wait dialog, builds a POST StringRequest and enqueues it. Both listeners
     * dismiss the dialog, which is the only way it closes.
     */
    private void requestReset(final String username) {
        progressDialog.setMessage("Signup in ...");


        final ProgressDialog dialog = ProgressDialog.show(ForgotPasswordActivity.this, "",
                "Please wait...", false, false);
        // Tag used to cancel the request
        String tag_send = "req_login";


        StringRequest strReq = new StringRequest(Request.Method.POST,
                ApiConfig.urlForgotPassword, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d(TAG, "Signup Response: " + response.toString());
                dialog.dismiss();
                try {
                    // The reply must be a JSON object with "status" and "message" strings;
                    // anything else throws JSONException and shows the error toast.
                    JSONObject jObj = new JSONObject(response);
                    String status = jObj.getString("status");
                    String msg = jObj.getString("message");
                    // Either branch shows the server's message as a long toast.
                    if (status.equals("succcess")) {


                        Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_LONG).show();

                    } else {
                        Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_LONG).show();

                    }


                } catch (JSONException e) {
                    // JSON error
                    Toast.makeText(getApplicationContext(), "Json error: " + e.getMessage(), Toast.LENGTH_LONG).show();

                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network or HTTP failure this only logs and closes the dialog; the user gets
                // no toast here, unlike on a JSON parse failure.
                Log.e(TAG, "Signup Error: " + error.getMessage());
                dialog.dismiss();

            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("Login", ApiConfig.loginUsername);
                params.put("Password", ApiConfig.loginPassword);


                return params;
            }
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                // The username is sent as the hex text of encoder.encrypt's result rather than as
                // plain text; it is encrypted when Volley builds the body.
                params.put("Username", AesCipher.toHex(encoder.encrypt(username)));

                return params;
            }
        };

// Adding request to request queue
        AppController.getInstance().addToRequestQueue(strReq, tag_send);

    }

    /**
     * Loads a com.facebook.ads interstitial and shows it from onAdLoaded, so it appears whenever
     * loading completes; errors are only logged.
     */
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
    /**
     * Fills the banner0, banner1 and banner2 containers with one banner each, keyed by the stored
     * "Login1", "Login2" and "Login3" values.
     */
    public void loadBannerAds(){
        LinearLayout banner0=(LinearLayout) findViewById(R.id.banner0);
        loadBannerAd(banner0,sessionManager.getString("Login1"));

        LinearLayout banner1=(LinearLayout) findViewById(R.id.banner1);
        loadBannerAd(banner1,sessionManager.getString("Login2"));

        LinearLayout banner2=(LinearLayout) findViewById(R.id.banner2);
        loadBannerAd(banner2,sessionManager.getString("Login3"));


    }
    /**
     * Builds two gms interstitials keyed by the stored "I1" and "I2" values and starts loading
     * them; they are kept only in local variables.
     */
    public void loadAdMobInterstitials(){
        com.google.android.gms.ads.InterstitialAd  mInterstitialAd;

        mInterstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        mInterstitialAd.setAdUnitId(sessionManager.getString("I1"));
        com.google.android.gms.ads.AdRequest adRequest1 = new com.google.android.gms.ads.AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest1);

        com.google.android.gms.ads.InterstitialAd mInterstitialAd2 = new com.google.android.gms.ads.InterstitialAd(this);
        mInterstitialAd2.setAdUnitId(sessionManager.getString("I2"));
        com.google.android.gms.ads.AdRequest adRequest5 = new com.google.android.gms.ads.AdRequest.Builder().build();
        mInterstitialAd2.loadAd(adRequest5);

    }
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);

        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);

        // Must be set before the ad loaders below read their unit ids.
        sessionManager = new SessionManager(getApplicationContext());
         encoder = new AesCipher();



        usernameField = (EditText) findViewById(R.id.Username);

        Button btnUpdate = (Button) findViewById(R.id.Update);
        btnUpdate.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // Only the length is checked. For example, "98765" (5 chars) gets the field error,
                // while "987654" or any longer text is sent.
                if (usernameField.getText().toString().length() < 6) {
                    usernameField.setError("Enter 10 Digit Mobile No!");
                } else {
                    requestReset(usernameField.getText().toString());

                }


            }
        });

        // The ads start after the button is wired.
        loadBannerAds();
        loadAdMobInterstitials();
        loadInterstitialAd();
        // Turns on the up arrow, which onOptionsItemSelected handles.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home item finishes the activity; with no break it falls through to the superclass
        // call, whose result is returned.
        switch (item.getItemId()) {
            case android.R.id.home:

                finish();
        }

        return super.onOptionsItemSelected(item);
    }
    }
