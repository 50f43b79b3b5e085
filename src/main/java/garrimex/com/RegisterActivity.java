/*
 * Collects signup details, lets the user pick a state and then a city from JSON assets bundled
 * with the app, and posts the form to the registration endpoint with Volley. onCreate wires the
 * views and calls setupStateSpinner to fill the state dropdown. Picking a state looks up its id in
 * stateIds and refills cityNames for the city dropdown. A focus change on the refer code field
 * looks up the referrer's name, and the Register button checks the fields in a fixed order before
 * calling registerUser. On a success status, login data goes into SessionManager and this screen
 * is replaced by HomeActivity.
 */
package garrimex.com;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RegisterActivity extends AppCompatActivity {
    private static final String TAG = RegisterActivity.class.getSimpleName();
    /**
     * Shows the referrer's name, or the server's message, as set by fetchReferrerName's response
     * handler.
     */
    TextView referCodeNameView;
    private EditText mobileInput;
    private EditText passwordInput;
    private EditText referCodeInput;
    private EditText confirmPasswordInput;
    private EditText nameInput;
    private ProgressDialog progressDialog;
    private SessionManager session;
    private RadioGroup genderGroup;
    /**
     * Looked up again on every Register click from the checked radio id, so it is null whenever no
     * gender is checked.
     */
    private RadioButton selectedGender;
    AutoCompleteTextView stateInput;
    AutoCompleteTextView cityInput;

    /**
     * Backing list for the city dropdown; loadCities clears and refills it, so it only holds
     * cities of the last picked state.
     */
    ArrayList<String> cityNames = new ArrayList<>();
    /**
     * Maps each StateName to its StateId and is filled once by setupStateSpinner; if two rows
     * share a name, the later id wins because put overwrites.
     */
    final HashMap<String, String> stateIds = new HashMap<>();

    /**
     * Adds a full-width, wrap-content AdView to the given layout, then sets its size and starts
     * loading with the given unit id.
     */
    private void loadBanner(LinearLayout linearLayout, String id) {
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
     * Shows a cancelable, indeterminate dialog of its own and queues the POST; both the success
     * and error listeners dismiss that dialog before doing anything else.
     */
    private void registerUser(final String ReferCode, final String Mobile, final String Name, final String Password, final String Gender, final String State, final String City) {
        progressDialog.setMessage("Logging in ...");
        final ProgressDialog dialog = ProgressDialog.show(RegisterActivity.this, "Signup Processing",
                "Please wait...", true, true);

        StringRequest strReq = new StringRequest(Request.Method.POST, ApiConfig.urlRegistration, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                dialog.dismiss();
                Log.d(TAG, "Login Response: " + response.toString());

                try {

                    JSONObject jObj = new JSONObject(response);
                    String Status = jObj.getString("status");
                    String Message = jObj.getString("message");
                    // Only a status equal to this exact literal counts as success; any other value
                    // keeps the user on this screen and shows the server's message as a toast.
                    if (Status.equals("succcess")) {
                        // Username and mobile come from the first element of data; an empty array
                        // or a missing key throws JSONException and falls into the catch below.
                        JSONObject jObj2 = jObj.getJSONArray("data").getJSONObject(0);


                        // The mobile stored here is the one typed in, while User_Mobile below
                        // holds the server's copy and User_Name holds the typed name.
                        session.setLoggedIn(true);
                        session.setMobile(Mobile);
                        session.setUsername(jObj2.getString("username"));


                        session.putString("Refercode", ReferCode);
                        session.putString("User_Mobile", jObj2.getString("mobile"));
                        session.putString("User_Name", Name);

                        // Launch home activity
                        finish();
                        // finish is called first, so Back from HomeActivity does not return to the
                        // signup form.
                        Intent intent = new Intent(getApplicationContext(),
                                HomeActivity.class);
                        startActivity(intent);


                    } else {
                        Toast.makeText(getApplicationContext(),
                                Message, Toast.LENGTH_LONG).show();

                    }

                } catch (JSONException e) {
                    // A malformed body only produces a toast; the dialog was already dismissed at
                    // the top of onResponse.
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(), "Json error: " + e.getMessage(), Toast.LENGTH_LONG).show();
                }


            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(TAG, "Login Error: " + error.getMessage());
                dialog.dismiss();
                Toast.makeText(getApplicationContext(), "Request failed, please try again", Toast.LENGTH_LONG).show();
            }
        }) {
            // Authentication headers
            @Override
            public Map<String, String> getHeaders() {
                // Each request sends the same credential pair from ApiConfig as headers.
                HashMap<String, String> headers = new HashMap<String, String>();

                headers.put("Login", ApiConfig.loginUsername);
                headers.put("Password", ApiConfig.loginPassword);

                return headers;
            }

            @Override
            protected Map<String, String> getParams() {
                // Posting parameters to registration url
                Map<String, String> params = new HashMap<String, String>();
                params.put("ReferCode", ReferCode);
                params.put("Mobile", Mobile);
                // Email is always posted empty, since the form has no email field.
                params.put("Email", "");
                params.put("Name", Name);
                params.put("Password", Password);
                // State and City are the raw text of the autocomplete fields, so they may be typed
                // freely or left empty; the Register checks do not look at them.
                params.put("State", State);
                params.put("City", City);
                params.put("Gender", Gender);


                return params;
            }
        };

        // Adding request to request queue
        AppController.getInstance().addToRequestQueue(strReq, "req_login");
    }

    /**
     * Posts the refer code as Username and shows either the returned name or the server's message
     * in referCodeNameView. Network errors are only logged and JSON errors only printed, so on
     * failure the view keeps its previous text. No dialog is shown here.
     */
    private void fetchReferrerName(final String Username) {

        progressDialog.setMessage("Logging in ...");


        StringRequest strReq = new StringRequest(Request.Method.POST, ApiConfig.urlGetNameByUsername, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                Log.d(TAG, "Login Response: " + response.toString());

                try {

                    JSONObject jObj = new JSONObject(response);
                    String Status = jObj.getString("status");
                    String Message = jObj.getString("message");
                    if (Status.equals("succcess")) {
                        JSONObject jObj2 = jObj.getJSONArray("data").getJSONObject(0);

                        referCodeNameView.setText(jObj2.getString("name"));

                    } else {

                        referCodeNameView.setText(Message);

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(TAG, "Login Error: " + error.getMessage());
            }
        }) {
            // Authentication headers
            @Override
            public Map<String, String> getHeaders() {
                HashMap<String, String> headers = new HashMap<String, String>();

                headers.put("Login", ApiConfig.loginUsername);
                headers.put("Password", ApiConfig.loginPassword);

                return headers;
            }

            @Override
            protected Map<String, String> getParams() {
                // Posting parameters to name lookup url
                Map<String, String> params = new HashMap<String, String>();
                params.put("Username", Username);

                return params;
            }
        };

        // Adding request to request queue
        AppController.getInstance().addToRequestQueue(strReq, "req_login");
    }


    /**
     * Parses the whole city asset on every call and keeps rows whose StateId string equals str.
     * For example, str "5" keeps only rows with StateId "5", and an id with no rows leaves the
     * dropdown empty.
     */
    void loadCities(String str) {

        try {
            JSONObject obj = new JSONObject(readCityJson());
            JSONArray array = obj.getJSONArray("array");
            cityNames.clear();
            for (int i = 0; i < array.length(); i++) {
                JSONObject jObj2 = array.getJSONObject(i);
                if (str.equals(jObj2.getString("StateId"))) {
                    cityNames.add(jObj2.getString("CityName"));
                }
            }

            // A new adapter is built each time over the refilled list and replaces the old one.
            ArrayAdapter adapter = new ArrayAdapter
                    (this, android.R.layout.simple_dropdown_item_1line, cityNames);
            cityInput.setAdapter(adapter);

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    /**
     * The banner unit id is read from the session under "Login1".
     */
    public void loadBanners() {
        loadBanner((LinearLayout) this.findViewById(R.id.banner0), session.getString("Login1"));
    }


    /**
     * Creates two interstitials with unit ids from session keys "I1" and "I2" and starts loading
     * each one.
     */
    public void loadInterstitialAds() {
        InterstitialAd interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId(session.getString("I1"));
        interstitial.loadAd(new AdRequest.Builder().build());

        final InterstitialAd interstitial2 = new InterstitialAd(this);
        interstitial2.setAdUnitId(session.getString("I2"));
        interstitial2.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Called on every state pick, and each call replaces the previous listener. The listener only
     * logs the chosen city; registerUser later reads the city from cityInput's text.
     */
    void setCityClickListener() {
        cityInput.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View arg1, int position,
                                    long id) {
                String itemval = (String)parent.getAdapter().getItem(position);
                Log.d("MyApp", itemval);
            }
        });
    }

    /**
     * Sizes the buffer from available() and reads the asset in one call, then decodes it as UTF-8;
     * it returns null on IOException.
     */
    public String readCityJson() {
        String json = null;
        try {
            InputStream is = getAssets().open("tblcitymaster.json");

            int size = is.available();

            byte[] buffer = new byte[size];

            is.read(buffer);

            is.close();

            json = new String(buffer, "UTF-8");

        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);

        // Created here, but registerUser shows its own dialog from ProgressDialog.show and does
        // not display this one.
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);

        // Session manager
        session = new SessionManager(getApplicationContext());

        DatabaseHelper db = new DatabaseHelper(getApplicationContext());

        AesCipher aesCipher = new AesCipher();


        TextView loginButton = (TextView) findViewById(R.id.Login);
        // Opens LoginActivity and finishes, so Back does not come back to the signup form.
        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent myIntent = new Intent(RegisterActivity.this, LoginActivity.class);
                RegisterActivity.this.startActivity(myIntent);
                finish();
            }
        });


        stateInput = (AutoCompleteTextView)
                findViewById(R.id.State);
        cityInput = (AutoCompleteTextView)
                findViewById(R.id.City);

        // Must run after stateInput and cityInput are assigned, because it sets stateInput's
        // adapter and its listener fills cityInput.
        setupStateSpinner();

        referCodeNameView = (TextView) findViewById(R.id.ReferCodeName);
        Button registerButton = (Button) findViewById(R.id.Register);
        mobileInput = (EditText) findViewById(R.id.Mobile);
        nameInput = (EditText) findViewById(R.id.Name);
        referCodeInput = (EditText) findViewById(R.id.ReferCode);
        // Focus change fires both on gaining and on losing focus, so the lookup runs each time,
        // with empty text on first focus.
        referCodeInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                fetchReferrerName(referCodeInput.getText().toString());
            }
        });
        genderGroup = (RadioGroup) findViewById(R.id.Gender);
        passwordInput = (EditText) findViewById(R.id.Password);
        confirmPasswordInput = (EditText) findViewById(R.id.ConfirmPassword);


        registerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no button checked this id is -1, and findViewById then returns null, which
                // the gender check below catches.
                int selectedId = genderGroup.getCheckedRadioButtonId();
                selectedGender = (RadioButton) findViewById(selectedId);
                // The first failing check shows its error and stops the rest. For example, a
                // 4-character refer code fails here even if every other field is blank. Mobile
                // must be exactly 10 characters, and lengths are counted in characters, not
                // digits.
                if (referCodeInput.getText().toString().length() < 5) {
                    referCodeInput.setError("Enter Refer Code!");
                } else if (nameInput.getText().toString().length() < 5) {
                    nameInput.setError("Enter Name!");
                } else if (mobileInput.getText().toString().length() != 10) {
                    mobileInput.setError("Enter 10 Digit Mobile!");
                } else if (passwordInput.getText().toString().length() < 6) {
                    passwordInput.setError("Enter Minimum 6 Digit Password!");
                } else if (!confirmPasswordInput.getText().toString().equals(passwordInput.getText().toString())) {
                    confirmPasswordInput.setError("Confirm Password Not Match!");
                } else if (selectedGender == null) {
                    Toast.makeText(getApplicationContext(), "Select Gender!", Toast.LENGTH_LONG).show();
                } else {
                    // Gender is sent as the checked radio button's label text.
                    registerUser(referCodeInput.getText().toString(), mobileInput.getText().toString(), nameInput.getText().toString(), passwordInput.getText().toString(), selectedGender.getText().toString(), stateInput.getText().toString(), cityInput.getText().toString());
                }

            }
        });

        loadBanners();
        loadInterstitialAds();

    }

    /**
     * Works the same way as readCityJson, reading the state asset instead.
     */
    public String readStateJson() {
        String json = null;
        try {
            InputStream is = getAssets().open("tblstatemaster.json");

            int size = is.available();

            byte[] buffer = new byte[size];

            is.read(buffer);

            is.close();

            json = new String(buffer, "UTF-8");

        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }

    /**
     * Reads the array under "arrays" (the city asset uses "array"). The catch swallows any
     * exception, so a bad asset leaves the dropdown with only the states parsed before the
     * failure, possibly none.
     */
    public void setupStateSpinner() {
        ArrayList<String> stateNames = new ArrayList<>();
        try {


            JSONObject obj = new JSONObject(readStateJson());
            JSONArray array = obj.getJSONArray("arrays");
            for (int i = 0; i < array.length(); i++) {
                JSONObject jObj2 = array.getJSONObject(i);
                stateNames.add(jObj2.getString("StateName"));
                stateIds.put(jObj2.getString("StateName"), jObj2.getString("StateId"));
            }


        } catch (Exception ex) {

        }

        ArrayAdapter adapter = new ArrayAdapter
                (this, android.R.layout.simple_dropdown_item_1line, stateNames);
        stateInput.setAdapter(adapter);

        stateInput.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View arg1, int position,
                                    long id) {
                String itemval = (String) parent.getAdapter().getItem(position);
                // A name not found in stateIds gives null, which leaves the city list and its
                // listener unchanged.
                String str = stateIds.get(itemval);
                if (str != null) {
                    setCityClickListener();
                    loadCities(str);
                }

            }
        });
    }
}
