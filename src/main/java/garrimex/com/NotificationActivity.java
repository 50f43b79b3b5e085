/*
 * Fetches the user's notifications with a Volley POST and shows each one's message and date in a
 * ListView, with ads around it. onCreate sets up the session, the AesCipher encoder and the list
 * view, starts the ads, and then calls loadNotifications. That order matters because the request's
 * getParams reads the session and encoder, and the response handler writes to listView. On a
 * successful response the JSON array is split into parallel string lists that are handed to
 * NotificationAdapter. An error status shows the server's message instead, and network failures
 * are only logged.
 */
package garrimex.com;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NotificationActivity extends AppCompatActivity {
    private static final String TAG = NotificationActivity.class.getSimpleName();

    /**
     * Parallel lists filled in one loop per successful response, so index i in each refers to the
     * same notification. They stay null until the first success.
     */
    public ArrayList<String> names, reasons, dates, images;

    private SessionManager session;
    private ProgressDialog progressDialog;
    /**
     * Used only in getParams to encrypt the username before it is hex-encoded.
     */
    private AesCipher encoder;
    /**
     * Kept as a field because the listener's onAdLoaded calls show() on it.
     */
    private InterstitialAd interstitialAd;

    ListView listView;

    /**
     * Same construction as MoreActivity's banner helper, but uses the AdSize.k size.
     */
    private void loadBannerAd(LinearLayout llads2, String bannerad) {
        AdView bottomAdView2 = new AdView(this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        bottomAdView2.setAdUnitId(bannerad);
        AdRequest bottomAdRequest2 = new AdRequest.Builder().build();
        llads2.addView(bottomAdView2, params);
        bottomAdView2.setAdSize(AdSize.k);
        bottomAdView2.loadAd(bottomAdRequest2);
    }

    /**
     * Shows a blocking dialog, queues the POST, and fills the list from the response. Both the
     * success and error listeners dismiss the dialog; if neither callback fires, it stays up
     * because it cannot be cancelled.
     */
    private void loadNotifications(){
        progressDialog.setMessage("Level in ...");

        // The final two arguments make the dialog determinate-off and non-cancellable, so the user
        // cannot dismiss it while waiting.
        final ProgressDialog dialog = ProgressDialog.show(NotificationActivity.this,"Get Notification","Please wait...",false,false);

        StringRequest strReq = new StringRequest(Request.Method.POST, ApiConfig.urlGetNotification, new Response.Listener<String>() {

            @Override
            public void onResponse(String resp) {
                dialog.dismiss();

                try {
                    // getString and getJSONArray throw JSONException when a key is missing. That
                    // jumps to the catch block, which shows a toast and leaves the list unchanged.
                    JSONObject jObj = new JSONObject(resp);
                    String status = jObj.getString("status");
                    String message = jObj.getString("message");

                    // Only a status equal to this exact literal fills the list. Any other value,
                    // including a differently spelled success, shows the server's message as a
                    // toast.
                    if (status.equals("succcess")) {
                        JSONArray ja = jObj.getJSONArray("data");

                        // Fresh lists are created on every success, so a reload replaces the old
                        // data instead of appending to it.
                        names = new ArrayList<String>();
                        reasons = new ArrayList<String>();
                        dates = new ArrayList<String>();
                        images = new ArrayList<String>();

                        for(int i = 0;i<ja.length();i++){
                            JSONObject jo = ja.getJSONObject(i);
                            // An empty username becomes "Admin". For example, {"username":""} is
                            // stored as "Admin", and {"username":"ravi"} is stored as "ravi".
                            names.add(jo.getString("username").isEmpty() ? "Admin" :jo.getString("username"));
                            reasons.add(jo.getString("reason"));
                            dates.add(jo.getString("create_date"));
                            images.add(jo.getString("image"));
                        }

                        Context context = getApplicationContext();
                        // A new adapter replaces any previous one, so the ListView always shows
                        // only the latest response.
                        NotificationAdapter adapter = new NotificationAdapter(context,names,reasons,dates,images);
                        listView.setAdapter(adapter);
                    }
                    else{
                        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
                    }
                }
                catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(), "Json error: " + e.getMessage(), Toast.LENGTH_LONG).show();
                }
            }

        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                dialog.dismiss();
                // Failures get a log line only. No toast is shown and the list keeps whatever it
                // had.
                Log.e(TAG, "Signup Error: " + error.getMessage());
            }

        }) {

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> postParams = new HashMap<String, String>();
                postParams.put("Login", ApiConfig.loginUsername);
                postParams.put("Password", ApiConfig.loginPassword);

                return postParams;
            }

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();

                // The username is encrypted and then hex-encoded when Volley builds the request
                // body. This means session and encoder must already be set by then.
                params.put("Username", AesCipher.toHex(encoder.encrypt(session.getUsername())));
                return params;
            }

        };

        // Queued on the shared AppController queue under the tag "req_Level".
        AppController.getInstance().addToRequestQueue(strReq, "req_Level");
    }

    public void loadInterstitialAd() {

        // An Audience Network interstitial created with the placement id exactly as written.
        interstitialAd = new InterstitialAd(this, "YOUR_PLACEMENT_ID");
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial displayed callback
                Log.e(TAG, "Interstitial ad displayed.");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
                Log.e(TAG, "Interstitial ad dismissed.");
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
                Log.e(TAG, "Interstitial ad failed to load: " + adError.getErrorMessage());
            }

            // Shows the interstitial as soon as it finishes loading, so it appears over the screen
            // without any user action.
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

        // Loading is asynchronous; the listener above handles the outcome.
        interstitialAd.loadAd();

    }

    public void loadBanner() {
        loadBannerAd((LinearLayout) findViewById(R.id.banner0),session.getString("Login1"));
    }

    /**
     * Creates two Google interstitials whose unit ids are read from session keys "I1" and "I2",
     * and starts loading each one. Both are held only in local variables.
     */
    public void loadInterstitials(){
        com.google.android.gms.ads.InterstitialAd mInterstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        mInterstitialAd.setAdUnitId(session.getString("I1"));
        AdRequest adRequest = new AdRequest.Builder().build();

        mInterstitialAd.loadAd(adRequest);

        com.google.android.gms.ads.InterstitialAd mInterstitialAd2 = new com.google.android.gms.ads.InterstitialAd(this);
        mInterstitialAd2.setAdUnitId(session.getString("I2"));
        AdRequest adRequest2 = new AdRequest.Builder().build();

        mInterstitialAd2.loadAd(adRequest2);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);

        // Built with the application context, not the activity, and made non-cancellable.
        // loadNotifications sets its message but shows a separate dialog.
        progressDialog = new ProgressDialog(getApplicationContext());
        progressDialog.setCancelable(false);
        encoder = new AesCipher();

        session = new SessionManager(getApplicationContext());

        // Looked up before loadNotifications runs, because the response handler sets its adapter.
        listView = (ListView) findViewById(R.id.list);

        // All ad loading starts before the request. The session used for the unit ids was created
        // just above.
        loadBanner();
        loadInterstitials();

        loadInterstitialAd();

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        // Called last, once session, encoder and listView are all in place.
        loadNotifications();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Presents the parallel lists as rows. The row count and getItem come from names, and each row
     * shows reasons and dates at the same index. The lists are kept by reference, not copied.
     */
    public class NotificationAdapter extends BaseAdapter {
        ArrayList<String> names, reasons, dates;
        Context context;
        /**
         * Always null; passed as the inflate root so each row is inflated without being attached
         * to a parent.
         */
        final ViewGroup parent = null;

        NotificationAdapter(Context applicationContext,ArrayList<String> names, ArrayList<String> reasons,ArrayList<String> dates,ArrayList<String> images){
            this.names = names;
            this.reasons = reasons;
            this.dates = dates;
            this.context = applicationContext;
        }

        @Override
        public int getCount() {
            // The lists are filled in the same loop, so names has the same length as reasons and
            // dates and every position is valid in all three.
            return names.size();
        }

        @Override
        public Object getItem(int position) {
            return names.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row is reused as is, and only the texts below are reset. A new row is
            // inflated only when there is none to reuse.
            if(convertView == null){
                LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(R.layout.listview_notification,this.parent);
            }

            TextView vmsg = (TextView) convertView.findViewById(R.id.Message);
            TextView vdate = (TextView) convertView.findViewById(R.id.Date);
            Button vimg = (Button) convertView.findViewById(R.id.circleImageView);

            // Sets the row's message from reasons and its date from dates. Both must be set on
            // every call, or a recycled row would keep another notification's text.
            vmsg.setText(reasons.get(position).toString());
            vdate.setText(dates.get(position).toString());

            return convertView;
        }
    }
}
