/*
 * Wraps one private SharedPreferences file that holds login state and user values. Every setter
 * writes through the single shared editor and commits synchronously. Every getter falls back to 0,
 * "" or false when the key is absent. Separate instances over the same file see each other's
 * committed values.
 */
package garrimex.com;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

public class SessionManager {

    // LogCat tag
    private static String TAG = SessionManager.class.getSimpleName();
    SharedPreferences pref;

    /**
     * Created once and reused; each put is followed by commit, so no change is left pending
     * between calls.
     */
    SharedPreferences.Editor editor;

    Context context;

    // Shared pref mode
    int PRIVATE_MODE = Context.MODE_PRIVATE;

    public SessionManager(Context context) {
        this.context = context;
        pref = context.getSharedPreferences("AndroidHiveLogin", PRIVATE_MODE);
        editor = pref.edit();
    }

    /**
     * Returns 0 both for a stored 0 and for a missing key.
     */
    public Integer getInteger(String keyName) {
        return pref.getInt(keyName, 0);
    }

    public String getMobile() {
        return pref.getString("Mobile", "");
    }

    /**
     * value is unboxed by putInt, so passing null throws NullPointerException.
     */
    public void putInteger(String keyName, Integer value) {
        editor.putInt(keyName, value);
        editor.commit();
    }

    public void putString(String keyName, String value) {
        editor.putString(keyName, value);
        editor.commit();
    }

    public void setLoggedIn(boolean isLoggedIn) {
        editor.putBoolean("isLoggedIn", isLoggedIn);

        // commit changes
        editor.commit();

        Log.d(TAG, "User login session modified!");
    }

    public String getUsername() {
        return pref.getString("Username", "");
    }

    public String getString(String keyName) {
        return pref.getString(keyName, "");
    }

    public void setMobile(String mobile) {
        editor.putString("Mobile", mobile);
        editor.commit();
    }

    public boolean isLoggedIn() {
        return pref.getBoolean("isLoggedIn", false);
    }

    public void setUsername(String username) {
        editor.putString("Username", username);
        editor.commit();
    }

}
