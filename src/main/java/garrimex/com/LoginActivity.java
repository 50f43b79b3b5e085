package garrimex.com;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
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

public class LoginActivity extends AppCompatActivity {
    private static final String TAG = LoginActivity.class.getSimpleName();
    private EditText usernameInput;
    private EditText passwordInput;
    private SessionManager session;
    private AesCipher encoder;

    private void login(final String username, final String password) {
        final ProgressDialog dialog = ProgressDialog.show(LoginActivity.this, "Login",
                "Please wait...", true, true);

        StringRequest strReq = new StringRequest(Request.Method.POST, ApiConfig.urlLogin, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                dialog.dismiss();
                Log.d(TAG, "Login Response: " + response);

                try {
                    JSONObject jObj = new JSONObject(response);
                    String status = jObj.getString("status");
                    String message = jObj.getString("message");
                    if (status.equals("succcess")) {
                        JSONObject user = jObj.getJSONArray("data").getJSONObject(0);

                        session.setLoggedIn(true);
                        session.setUsername(user.getString("username"));
                        session.setMobile(user.getString("mobile"));
                        session.putString("User_Name", user.getString("name"));
                        session.putString("Refercode", user.getString("refercode"));
                        session.putString("Admin_Status", user.getString("admin_status"));

                        startActivity(new Intent(getApplicationContext(), HomeActivity.class));
                        finish();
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
                Log.e(TAG, "Login Error: " + error.getMessage());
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
                params.put("Username", AesCipher.toHex(encoder.encrypt(username)));
                params.put("Password", password);
                return params;
            }
        };

        AppController.getInstance().addToRequestQueue(strReq, "req_login");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        session = new SessionManager(getApplicationContext());
        encoder = new AesCipher();

        usernameInput = (EditText) findViewById(R.id.Username);
        passwordInput = (EditText) findViewById(R.id.Password);

        findViewById(R.id.Login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (usernameInput.getText().toString().length() != 10) {
                    usernameInput.setError("Enter 10 Digit Mobile!");
                } else if (passwordInput.getText().toString().length() < 6) {
                    passwordInput.setError("Enter Minimum 6 Digit Password!");
                } else {
                    login(usernameInput.getText().toString(), passwordInput.getText().toString());
                }
            }
        });

        findViewById(R.id.Register).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(LoginActivity.this, RegisterActivity.class));
                finish();
            }
        });

        findViewById(R.id.ForgotPassword).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(LoginActivity.this, ForgotPasswordActivity.class));
            }
        });
    }
}
