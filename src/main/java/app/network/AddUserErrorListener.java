package app.network;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Logs an addUser request that failed; the shop stays stored on the device.
 */
public class AddUserErrorListener implements Response.ErrorListener {
    public static final AddUserErrorListener INSTANCE = new AddUserErrorListener();

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.w("addUser", "request failed", error);
    }
}
