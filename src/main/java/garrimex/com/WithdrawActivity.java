package garrimex.com;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Asks the API to withdraw an amount from the user's wallet; the API checks it against the balance
 * and its message is shown either way.
 */
public class WithdrawActivity extends AppCompatActivity {
    private static final String TAG = WithdrawActivity.class.getSimpleName();
    private SessionManager session;
    private AesCipher encoder;
    private EditText amountInput;

    private void withdraw(final String amount) {
        final ProgressDialog dialog = ProgressDialog.show(WithdrawActivity.this, "Withdraw",
                "Please wait...", false, false);

        StringRequest strReq = new StringRequest(Request.Method.POST, ApiConfig.urlWithdraw, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                dialog.dismiss();
                Log.d(TAG, "Withdraw Response: " + response);
                try {
                    JSONObject jObj = new JSONObject(response);
                    Toast.makeText(getApplicationContext(), jObj.getString("message"), Toast.LENGTH_LONG).show();
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(), "Json error: " + e.getMessage(), Toast.LENGTH_LONG).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(TAG, "Withdraw Error: " + error.getMessage());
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
                params.put("Amount", amount);
                return params;
            }
        };

        AppController.getInstance().addToRequestQueue(strReq, "req_withdraw");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw);

        session = new SessionManager(getApplicationContext());
        encoder = new AesCipher();
        amountInput = (EditText) findViewById(R.id.Amount);

        findViewById(R.id.Withdraw).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (amountInput.getText().toString().isEmpty()) {
                    amountInput.setError("Enter Amount!");
                } else {
                    withdraw(amountInput.getText().toString());
                }
            }
        });

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
