package garrimex.com;

import android.app.Application;
import android.text.TextUtils;

import b.a.a.k;
import b.a.a.l;
import b.a.a.t.j;

public class AppController extends Application {
    public static final String TAG = AppController.class.getSimpleName();
    private static AppController instance;
    private l requestQueue;


    public static synchronized AppController getInstance() {
        return instance;
    }

    public l getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = j.a(getApplicationContext());
        }

        return requestQueue;
    }

    public <T> void addToRequestQueue(k<T> req, String tag) {
        // set the default tag if tag is empty
        req.b(TextUtils.isEmpty(tag) ? TAG : tag);
        getRequestQueue().a(req);
    }



    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
