package garrimex.com;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists the user's wallet transactions from the API, each with its amount, remark and date.
 */
public class WalletdetailsActivity extends AppCompatActivity {
    private static final String TAG = WalletdetailsActivity.class.getSimpleName();
    private SessionManager session;
    private AesCipher encoder;
    private ListView listView;

    private void loadWalletDetails() {
        final ProgressDialog dialog = ProgressDialog.show(WalletdetailsActivity.this, "Wallet Details",
                "Please wait...", false, false);

        StringRequest strReq = new StringRequest(Request.Method.POST, ApiConfig.urlGetWalletDetails, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                dialog.dismiss();
                Log.d(TAG, "Wallet Response: " + response);
                try {
                    JSONObject jObj = new JSONObject(response);
                    String status = jObj.getString("status");
                    String message = jObj.getString("message");
                    if (status.equals("succcess")) {
                        JSONArray ja = jObj.getJSONArray("data");
                        ArrayList<Map<String, String>> rows = new ArrayList<Map<String, String>>();
                        for (int i = 0; i < ja.length(); i++) {
                            JSONObject jo = ja.getJSONObject(i);
                            Map<String, String> row = new HashMap<String, String>();
                            row.put("amount", "\u20B9" + jo.getString("amount"));
                            row.put("remark", jo.getString("remark"));
                            row.put("create_date", jo.getString("create_date"));
                            rows.add(row);
                        }
                        listView.setAdapter(new SimpleAdapter(WalletdetailsActivity.this, rows, R.layout.listview_wallet,
                                new String[]{"amount", "remark", "create_date"}, new int[]{R.id.Amount, R.id.Remark, R.id.Date}));
                    } else {
                        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(), "Json error: " + e.getMessage(), Toast.LENGTH_LONG).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(TAG, "Wallet Error: " + error.getMessage());
                dialog.dismiss();
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Login", ApiConfig.loginUsername);
                headers.put("Password", ApiConfig.loginPassword);
                return headers;
            }

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("Username", AesCipher.toHex(encoder.encrypt(session.getUsername())));
                return params;
            }
        };

        AppController.getInstance().addToRequestQueue(strReq, "req_wallet");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_walletdetails);

        session = new SessionManager(getApplicationContext());
        encoder = new AesCipher();
        listView = (ListView) findViewById(R.id.list);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        loadWalletDetails();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
