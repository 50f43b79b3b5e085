/*
 * Shows the signed-in user's wallet dashboard. onCreateView inflates the layout, fills the name
 * and sponsor lines from SessionManager, binds every balance TextView, adds eleven banner ads and
 * then calls loadWallet. loadWallet posts the username, run through encoder.encrypt, to the wallet
 * endpoint over the shared Volley queue. Its listener parses the reply and writes user and company
 * figures into the views bound earlier, so all the findViewById calls must finish before the
 * request is queued. The share button builds a plain-text invitation that contains the stored
 * username and mobile number and sends it out through an ACTION_SEND intent.
 */
package garrimex.com;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeFragment extends Fragment {
    /**
     * Log tag used by both request listeners.
     */
    private final static String TAG = HomeFragment.class.getSimpleName();
    private TextView aapdaView;
    private TextView powerPointView;
    private TextView rewardPowerPointView;
    private TextView merchantCommissionView;
    private TextView merchantDealView;
    private TextView repurchaseView;
    private SessionManager session;
    private TextView withdrawNgoView;
    private TextView nameView;
    private TextView ngoView;
    private TextView companyNgoView;
    private ProgressDialog progressDialog;
    private AesCipher encoder;
    private TextView totalIncomeView;
    private TextView totalWithdrawView;
    private TextView ctoView;
    private TextView withdrawCtoView;
    private TextView merchantPointsView;
    private TextView fullPowerPointView;
    private TextView withdrawPowerPointView;
    private TextView withdrawFullPowerPointView;
    private TextView withdrawRewardPowerPointView;
    private TextView withdrawMerchantCommissionView;
    private TextView sponsorView;
    private TextView rewardIncomeView;
    private TextView directIncomeView;
    private TextView merchantPointsUsedView;
    /**
     * Hidden after a successful wallet load when the session's Admin_Status is "0"; otherwise it
     * keeps the visibility set by the layout.
     */
    private LinearLayout merchantPanel;

    /**
     * Builds a Google Mobile Ads AdView for the given unit id, appends it to layout at full width
     * and content height, sets its size and starts loading it with a default request. The library
     * needs both unit id and size set before loadAd is called. An empty id read from the session
     * is passed on unchanged.
     */
    private void addBannerAd(final LinearLayout layout, final String id) {
        final com.google.android.gms.ads.AdView adView = new com.google.android.gms.ads.AdView(getActivity());
        LinearLayout.LayoutParams adParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        adView.setAdUnitId(id);

        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
        layout.addView(adView, adParams);
        adView.setAdSize(com.google.android.gms.ads.AdSize.g);

        adView.loadAd(adRequest);
    }

    /**
     * Sends one POST to ApiConfig.urlGetWalletByUsername and fills the dashboard from the reply.
     * The dialog pd is shown while the request is in flight, and both the success and the error
     * listener dismiss it. Volley runs both callbacks on the main thread, which is why they can
     * write to views directly. The request is queued under the tag req_login.
     */
    private void loadWallet() {
        progressDialog.setMessage("Login in ...");
        // Empty title, indeterminate and cancelable, so the user can close it with back; closing
        // it does not stop the Volley request, whose listener still runs later.
        final ProgressDialog pd = ProgressDialog.show(getActivity(), "", "Please wait...", true, true);

        // Tag used to cancel the request
        String tag_string_req = "req_login";

        StringRequest strReq = new StringRequest(Request.Method.POST,
                ApiConfig.urlGetWalletByUsername, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d(TAG, "Login Response: " + response.toString());
                pd.dismiss();
                try {
                    // A missing key, a non-object reply or a non-numeric total_income throws
                    // JSONException and jumps to the catch below. Views written before the failing
                    // key keep their new text, and the rest keep their old text.
                    JSONObject jsonResponse = new JSONObject(response);
                    String status = jsonResponse.getString("status");
                    String message = jsonResponse.getString("message");
                    // Check the status node in json
                    if (status.equals("succcess")) {
                        JSONArray jsonArray = jsonResponse.getJSONArray("data");
                        // Only the first element of the data and company arrays is read, and an
                        // empty array throws JSONException.
                        JSONObject user = jsonArray.getJSONObject(0);
                        jsonArray = jsonResponse.getJSONArray("company");
                        JSONObject com = jsonArray.getJSONObject(0);

                        // Stored so SessionManager.getInteger can read it back; getInt truncates a
                        // decimal, e.g. 12.5 is stored as 12.
                        session.putInteger("total_income", user.getInt("total_income"));

                        // Company keys come from com and user keys from user. Amounts are the
                        // server's raw strings with the rupee sign in front and no other
                        // formatting, e.g. "250.00" shows as ₹250.00.
                        aapdaView.setText("\u20B9" + com.getString("aapda"));
                        withdrawNgoView.setText("\u20B9" + user.getString("withdraw_ngo"));
                        ngoView.setText("\u20B9" + user.getString("ngo"));
                        companyNgoView.setText("\u20B9" + com.getString("ngo"));
                        rewardIncomeView.setText("\u20B9" + user.getString("reward_income"));
                        directIncomeView.setText("\u20B9" + user.getString("direct_income"));
                        powerPointView.setText("\u20B9" + user.getString("power_point"));
                        ctoView.setText("\u20B9" + com.getString("cto"));
                        withdrawCtoView.setText("\u20B9" + user.getString("withdraw_cto"));
                        // This value gets no currency sign; merchant_deal below gets a percent
                        // suffix instead, e.g. "5" shows as 5%.
                        fullPowerPointView.setText(user.getString("full_power_point"));
                        withdrawPowerPointView.setText("\u20B9" + user.getString("withdraw_power_point"));
                        withdrawFullPowerPointView.setText("\u20B9" + user.getString("withdraw_full_power_point"));
                        rewardPowerPointView.setText("\u20B9" + user.getString("reward_power_point"));
                        withdrawRewardPowerPointView.setText("\u20B9" + user.getString("withdraw_reward_power_point"));
                        merchantCommissionView.setText("\u20B9" + user.getString("merchant_commission"));
                        withdrawMerchantCommissionView.setText("\u20B9" + user.getString("withdraw_merchant_commission"));
                        merchantPointsView.setText("\u20B9" + user.getString("merchant_points"));
                        merchantPointsUsedView.setText("\u20B9" + user.getString("merchant_points_used"));
                        repurchaseView.setText("\u20B9" + user.getString("repurchase"));
                        totalIncomeView.setText("\u20B9" + user.getString("total_income"));
                        totalWithdrawView.setText("\u20B9" + user.getString("total_withdraw"));
                        merchantDealView.setText(user.getString("merchant_deal") + "%");

                        // getString returns "" for a missing key, so the panel is hidden only when
                        // Admin_Status is exactly "0".
                        if (session.getString("Admin_Status").equals("0"))
                            merchantPanel.setVisibility(View.GONE);

                    } else {
                        // Error in login. Get the error message
                        Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    // JSON error
                    e.printStackTrace();
                    Toast.makeText(getActivity(), "Json error: " + e.getMessage(), Toast.LENGTH_LONG).show();
                }

            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // The views keep their previous text; the dialog closes and a toast tells of it.
                Log.e(TAG, "Signup Error: " + error.getMessage());
                pd.dismiss();
                Toast.makeText(getActivity(), "Request failed, please try again", Toast.LENGTH_LONG).show();
            }
        }) {

            @Override
            public Map<String, String> getHeaders() {
                // Login credentials sent as headers
                HashMap<String, String> headerMap = new HashMap<String, String>();
                headerMap.put("Login", ApiConfig.loginUsername);
                headerMap.put("Password", ApiConfig.loginPassword);
                return headerMap;
            }

            @Override
            protected Map<String, String> getParams() {
                // Posting the encrypted username
                Map<String, String> params = new HashMap<>();
                // The output of encoder.encrypt is turned into a hex string by AesCipher.toHex and
                // sent in the form body under the Username key. When no username is stored, the
                // empty string goes through the same path. Volley calls getParams at send time,
                // not when the request is built.
                params.put("Username", AesCipher.toHex(encoder.encrypt(session.getUsername())));
                return params;
            }
        };

        // Adding request to request queue
        AppController.getInstance().addToRequestQueue(strReq, tag_string_req);
    }

    /**
     * Builds an ACTION_SEND intent whose text is a fixed invitation with the stored username and
     * mobile number inserted as the referral code. It is started directly, without a chooser.
     * Missing session values appear as empty text. If no app accepts a text/plain send,
     * startActivity throws ActivityNotFoundException, which is not caught here.
     */
    private void shareApp() {
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_TEXT, "Big opportunity for your Life\n" +
                "\n" +
                "Don't miss you... Don't miss you...\n" +
                "\n" +
                "\uD83C\uDFAF Choose your Top Position\uD83D\uDCAA\uD83D\uDC4D\n" +
                "\n" +
                "\uD83D\uDE80\uD83D\uDE80\uD83D\uDE80\uD83D\uDE80\uD83D\uDE80\uD83D\uDE80\uD83D\uDE80\uD83D\uDE80\uD83D\uDE80" +
                "\uD83D\uDE80\n" +
                "\n" +
                "Hurry up... Go Fast Joining\n" +
                "\uD83C\uDFC3\u200D\u2640\uFE0F\uD83C\uDFC3\u200D\u2642\uFE0F\uD83C\uDFC3\u200D\u2640\uFE0F\uD83C\uDFC3\u200D\u2642\uFE0F\uD83C\uDFC3\u200D\u2640\uFE0F\uD83C\uDFC3\u200D\u2642\uFE0F\uD83C\uDFC3\u200D\u2640\uFE0F\uD83C\uDFC3\u200D\u2642\uFE0F\uD83C\uDFC3\u200D\u2640\uFE0F\uD83C\uDFC3\u200D\u2642\uFE0F\n" +
                "\n" +
                "\uD83C\uDF0D\u0905\u092a\u0928\u0947 \u090f\u0930\u093f\u092f\u093e \u092e\u0947\u0902 \u090f\u0930\u093f\u092f\u093e \u092e\u0947\u0902 Top Leader \u092c\u0928\u094d\u0928\u0947 \u0915\u093e \u0938\u0941\u0928\u0939\u0930\u093e \u092e\u094c\u0915\u093e\uD83C\uDF0F \n" +
                "\n" +
                "Sunrise Wallet App - 130 \u0915\u0930\u094b\u095c+ \u092d\u093e\u0930\u0924\u0935\u093e\u0938\u093f\u092f\u094b\u0902 \u0915\u0940 \u0935\u093f\u0936\u094d\u0935\u0938\u0928\u0940\u092f \u0938\u0941\u092a\u0930 \u0910\u092a! \u091c\u094b \u0906\u092a\u0915\u094b \u0926\u0947\u0924\u093e \u0939\u0948 \u0939\u0930 \u0916\u0930\u094d\u091a\u093e \u092a\u0947 \u0906\u092e\u0926\u0928\u0940 Online \u092f\u093e Offline \u091c\u0948\u0938\u0947:- \u0930\u093e\u0936\u0928 \u0915\u093f \u0926\u0941\u0915\u093e\u0928, \u0938\u092c\u094d\u091c\u0940 \u0926\u0941\u0915\u093e\u0928, \u0921\u093e\u0915\u094d\u091f\u0930, \u092e\u0947\u0921\u093f\u0915\u0932, \u0915\u092a\u0921\u093c\u0947, \u091c\u0941\u0924\u093e, \u0938\u0948\u0932\u0941\u0928, \u092e\u0948\u0915\u0947\u0928\u093f\u0915, \u0907\u0932\u0947\u0915\u094d\u091f\u094d\u0930\u0949\u0928\u093f\u0915 \u0936\u094b\u0930\u0942\u092e, \u092e\u094b\u092c\u093e\u0907\u0932, \u0938\u092d\u0940 \u0930\u093f\u092a\u0947\u092f\u0930\u093f\u0902\u0917 \u0915\u093e \u0915\u093e\u092e, \u091f\u0947\u0932\u0930, \u0938\u094d\u0915\u0942\u0932, \u0939\u094b\u091f\u0932, \u0938\u092d\u0940 \u092a\u094d\u0930\u0915\u093e\u0930 \u0915\u0947 \u0936\u094b\u0930\u0942\u092e, \u092a\u094d\u0930\u094b\u092a\u0930\u094d\u091f\u0940 \u0921\u0940\u0932\u0930, \u092c\u093f\u0932\u094d\u0921\u0940\u0902\u0917 \u092e\u0947\u091f\u0947\u0930\u093f\u092f\u0932, A to z... \u0915\u093f \u0926\u0941\u0915\u093e\u0928 \u0938\u0947 \u0906\u092e\u0926\u0928\u0940 \u0939\u094b\u0917\u093e,\n" +
                "\n" +
                "\u0906\u092a\u0915\u0947 \u0906\u0938\u092a\u093e\u0938 \u0915\u0940 \u0939\u0940 \u0938\u092d\u0940 \u0926\u0941\u0915\u093e\u0928 Sunrise Wallet App \u0938\u0947 \u091c\u0941\u0921\u093c \u0930\u0939\u0947 \u0939\u0948\u0902\n" +
                "\n" +
                "\u0906\u092a \u092d\u0940 \u0938\u092d\u0940 \u0916\u0930\u094d\u091a\u093e \u0907\u0938 App \u0938\u0947 \u091c\u0941\u0921\u093c \u0915\u0930 \u0915\u0930\u0947\u0902\u0964 \u0914\u0930 \u0905\u092a\u0928\u0947 \u0916\u0930\u094d\u091a\u093e \u0938\u0947 \u0922\u0947\u0930\u094b\u0902 \u0915\u092e\u093e\u090f\u0902 \u0914\u0930 \u0905\u092a\u0928\u0947 \u0915\u092e\u093e\u0908 \u0915\u093e \u0909\u092a\u092f\u094b\u0917 \u0915\u0930\u0947\u0902 \u0926\u0948\u0928\u093f\u0915 \u091c\u093c\u0930\u0942\u0930\u0924\u094b\u0902 \u0915\u093e \u0938\u093e\u092e\u093e\u0928 \u0916\u0930\u0940\u0926\u0928\u0947 \u092e\u0947\u0902, \u0930\u0940\u091a\u093e\u0930\u094d\u091c/\u092c\u093f\u0932\u094d\u0938 \u092d\u0941\u0917\u0924\u093e\u0928 \u092e\u0947\u0902 \u092f\u093e \u0915\u093f\u0938\u0940 \u092d\u0940 \u0926\u0942\u0915\u093e\u0928 \u092a\u0930 \u092a\u0947\u092e\u0947\u0902\u091f \u0915\u0930\u0928\u0947 \u092e\u0947\u0902!\n" +
                "\n" +
                "\u0915\u092e\u093e\u0928\u093e \u0939\u0948 \u092c\u0921\u093c\u093e \u0906\u0938\u093e\u0928 - \u092c\u0938 \u0905\u092a\u0928\u0947 \u0926\u094b\u0938\u094d\u0924\u094b\u0902 \u0914\u0930 \u0930\u093f\u0936\u094d\u0924\u0947\u0926\u093e\u0930\u094b\u0902 \u0915\u094b \u0930\u0947\u092b\u0930 \u0915\u0930\u0915\u0947 \u0928\u0947\u091f\u0935\u0930\u094d\u0915 \u092c\u0928\u093e\u0915\u0930, \u092f\u093e \u0909\u0938\u0947 Sunrise Wallet App \u0915\u093f \u0905\u091a\u094d\u091b\u0940-\u0916\u093e\u0938\u0940 \u091c\u093e\u0928\u0915\u093e\u0930\u0940 \u0926\u0947\u0915\u0930, \n" +
                " \u0935\u094d\u0939\u093e\u091f\u094d\u0938\u0910\u092a, \u091f\u0947\u0932\u0940\u0917\u094d\u0930\u093e\u092e, \u092b\u0947\u0938\u092c\u0941\u0915 \u092a\u0930 \u0936\u0947\u092f\u0930 \u0915\u0930\u0915\u0947!  \u092a\u093e\u090f\u0902\u0917\u0947 \u0905\u0932\u0917 \u0938\u0947 \u0915\u092e\u0940\u0936\u0928! \u092f\u0939\u0940 \u0928\u0939\u0940\u0902, \u0939\u092e\u093e\u0930\u0940 \u0907\u0938 Aap \u0938\u0947 \u0932\u094b\u0917\u094b\u0902 \u0915\u094b \u091c\u094b\u0921\u093c \u0915\u0930 ID Active \u0915\u0930\u0935\u093e\u090f \u0914\u0930 Level-1 \u0938\u0947 Level- 8 \u0924\u0915 \u0915\u092e\u094d\u092a\u0932\u0940\u091f \u0915\u0930\u0947, \u0914\u0930 \u0917\u094d\u0930\u093e\u0902\u091f\u0940 \u0915\u0947 \u0938\u093e\u0925 100 \u0915\u0930\u094b\u0921\u093c+ \u0939\u0930 \u092e\u0939\u0940\u0928\u093e \u0915\u092e\u093e\u090f\u0964\n" +
                "\n" +
                "ID Active \u0915\u0930\u093e\u0928\u0947 \u092a\u0930 \u0907\u0938 App \u092e\u0947\u0902 insurance \u0915\u093e \u091c\u094b Merchant \u0939\u0948 \u0909\u0938\u0938\u0947 \u0906\u092a \u090f\u0915 \u0938\u093e\u0932 \u0915\u0947 \u0932\u093f\u090f  \u20b95 \u0932\u093e\u0916 \u0915\u093e Accidentally insurance \u092d\u0940  \u0915\u0930\u093e \u0938\u0915\u0924\u0947 \u0939\u0948 (\u0909\u092e\u094d\u0930-18 \u0938\u0947 60 \u0935\u0930\u094d\u0937 \u0924\u0915)\n" +
                "\n" +
                "\u0905\u0927\u093f\u0915 \u091c\u093e\u0928\u0915\u093e\u0930\u0940 \u0915\u0947 \u0932\u093f\u090f \u0939\u092e \u0938\u0947 \u0938\u0902\u092a\u0930\u094d\u0915 \u0915\u0930\u0947\u0902.......................\uD83D\uDCDE\n" +
                "\n" +
                "\u092f\u0939\u093e\u0901 \u0938\u0947 \u0921\u093e\u0909\u0928\u0932\u094b\u0921 \u0915\u0930\u0947\u0902 \u0914\u0930 \u092e\u0947\u0930\u0947 \u0930\u0947\u092b\u0930\u0932 \u0915\u094b\u0921 " + session.getUsername() +
                " ( " + session.getMobile() + " ) \u0915\u093e \u0909\u092a\u092f\u094b\u0917 \u0915\u0930\u0947\u0902\u0964\uD83D\uDC47\n" +
                "\n" +
                "Joining Link\n\uD83D\uDC47\uD83D\uDC47\uD83D\uDC47\nhttp://app.example/app");
        // The MIME type decides which apps the system offers as targets for this intent.
        shareIntent.setType("text/plain");
        startActivity(shareIntent);
    }

    /**
     * Runs each time the view is created, so every call adds a new set of banners and sends a new
     * wallet request. Helpers are set up first, then views are bound and the share button is
     * wired. The banners are added next, and the wallet load starts last, so its response always
     * finds the fields set.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View fixturesFragmentView = inflater.inflate(R.layout.fragment_home_fixtures, container, false);

        // Must exist before loadWallet() below, because getParams encrypts the username with it when
        // the request is sent.
        encoder = new AesCipher();

        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setCancelable(false);

        // Keeps the application context rather than the activity. getActivity() is non-null while
        // the view is being created.
        session = new SessionManager(getActivity().getApplicationContext());

        nameView = (TextView) fixturesFragmentView.findViewById(R.id.Name);
        sponsorView = (TextView) fixturesFragmentView.findViewById(R.id.Sponsor);

        merchantDealView = (TextView) fixturesFragmentView.findViewById(R.id.MerchantDeal);
        totalIncomeView = (TextView) fixturesFragmentView.findViewById(R.id.TotalIncome);
        totalWithdrawView = (TextView) fixturesFragmentView.findViewById(R.id.TotalWithdraw);
        repurchaseView = (TextView) fixturesFragmentView.findViewById(R.id.Repurchase);

        // Username and User_Name combine into text like "U100 ( Test )"; missing keys show as
        // empty parts.
        nameView.setText(session.getUsername() + " ( " + session.getString("User_Name") + " )");
        // The stored Refercode is shown as the sponsor id.
        sponsorView.setText("Sponsor Id ( " + session.getString("Refercode") + " )");
        merchantPanel = (LinearLayout) fixturesFragmentView.findViewById(R.id.MerchantPannel);

        aapdaView = (TextView) fixturesFragmentView.findViewById(R.id.AAPDA);
        companyNgoView = (TextView) fixturesFragmentView.findViewById(R.id.CompanyNGO);
        rewardIncomeView = (TextView) fixturesFragmentView.findViewById(R.id.RewardIncome);
        directIncomeView = (TextView) fixturesFragmentView.findViewById(R.id.DirectIncome);

        ngoView = (TextView) fixturesFragmentView.findViewById(R.id.NGO);
        withdrawNgoView = (TextView) fixturesFragmentView.findViewById(R.id.WithdrawNGO);

        ctoView = (TextView) fixturesFragmentView.findViewById(R.id.CTO);
        withdrawCtoView = (TextView) fixturesFragmentView.findViewById(R.id.WithdrawCTO);

        merchantCommissionView = (TextView) fixturesFragmentView.findViewById(R.id.MerchantCommission);
        withdrawMerchantCommissionView = (TextView) fixturesFragmentView.findViewById(R.id.WithdrawMerchantCommission);

        powerPointView = (TextView) fixturesFragmentView.findViewById(R.id.PowerPoint);
        fullPowerPointView = (TextView) fixturesFragmentView.findViewById(R.id.FullPowerPoint);
        withdrawPowerPointView = (TextView) fixturesFragmentView.findViewById(R.id.WithdrawPowerPoint);
        withdrawFullPowerPointView = (TextView) fixturesFragmentView.findViewById(R.id.WithdrawFullPowerPoint);
        rewardPowerPointView = (TextView) fixturesFragmentView.findViewById(R.id.RewardPowerPoint);
        withdrawRewardPowerPointView = (TextView) fixturesFragmentView.findViewById(R.id.WithdrawRewardPowerPoint);

        merchantPointsView = (TextView) fixturesFragmentView.findViewById(R.id.MerchantPoints);
        merchantPointsUsedView = (TextView) fixturesFragmentView.findViewById(R.id.MerchantPointsUsed);

        fixturesFragmentView.findViewById(R.id.Share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareApp();
            }
        });

        // Each slot gets its own AdView. banner0 to banner2 take unit ids from the session keys
        // Login1, Login2 and Login3, and banner3 to banner10 all reuse Login3.
        addBannerAd((LinearLayout) fixturesFragmentView.findViewById(R.id.banner0), session.getString("Login1"));
        addBannerAd((LinearLayout) fixturesFragmentView.findViewById(R.id.banner1), session.getString("Login2"));
        addBannerAd((LinearLayout) fixturesFragmentView.findViewById(R.id.banner2), session.getString("Login3"));

        addBannerAd((LinearLayout) fixturesFragmentView.findViewById(R.id.banner3),session.getString("Login3"));
        addBannerAd((LinearLayout) fixturesFragmentView.findViewById(R.id.banner4),session.getString("Login3"));

        addBannerAd((LinearLayout) fixturesFragmentView.findViewById(R.id.banner5),session.getString("Login3"));
        addBannerAd((LinearLayout) fixturesFragmentView.findViewById(R.id.banner6),session.getString("Login3"));
        addBannerAd((LinearLayout) fixturesFragmentView.findViewById(R.id.banner7),session.getString("Login3"));
        addBannerAd((LinearLayout) fixturesFragmentView.findViewById(R.id.banner8),session.getString("Login3"));
        addBannerAd((LinearLayout) fixturesFragmentView.findViewById(R.id.banner9),session.getString("Login3"));
        addBannerAd((LinearLayout) fixturesFragmentView.findViewById(R.id.banner10),session.getString("Login3"));

        // Called last, after every view field and encoder are assigned, because the response
        // listener and getParams both depend on them.
        loadWallet();

        return fixturesFragmentView;
    }

}
