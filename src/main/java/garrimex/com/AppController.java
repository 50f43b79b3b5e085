/*
 * Application subclass that stores itself in a static field in onCreate and builds one Volley
 * RequestQueue on first use. The activities tag their requests and add them to that shared queue
 * through addToRequestQueue.
 */
package garrimex.com;

import android.app.Application;
import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

public class AppController extends Application {
    public static final String TAG = AppController.class.getSimpleName();
    private static AppController instance;
    private RequestQueue requestQueue;


    /**
     * Returns null until onCreate has stored the instance.
     */
    public static synchronized AppController getInstance() {
        return instance;
    }

    public RequestQueue getRequestQueue() {
        // The queue is built on the first call and then reused, so every caller sends through the
        // same queue.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getApplicationContext());
        }

        return requestQueue;
    }

    public <T> void addToRequestQueue(Request<T> req, String tag) {
        // set the default tag if tag is empty
        req.setTag(TextUtils.isEmpty(tag) ? TAG : tag);
        getRequestQueue().add(req);
    }



    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
