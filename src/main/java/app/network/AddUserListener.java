package app.network;

import android.util.Log;

import com.android.volley.Response;

/**
 * Logs the sign-up server's answer to an addUser request.
 */
public class AddUserListener implements Response.Listener<String> {
    public static final AddUserListener INSTANCE = new AddUserListener();

    @Override
    public void onResponse(String response) {
        Log.i("addUser", response);
    }
}
