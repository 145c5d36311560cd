/*
 * A Volley string request whose form parameters ask the server to add a user, with the values
 * filled in from the sending RequestSender's repository.
 */
package app.signup;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public class AddUserRequest extends StringRequest {
    public final RequestSender sender;

    @Override
    public Map<String, String> getParams() {
        // A new map is built on each call, and Volley calls this when it builds the body, so the
        // repository is read at send time rather than at construction. The barcode goes under
        // name, and the date, converted with String.valueOf, goes under phoneNum.
        HashMap<String, String> params = new HashMap<>();
        params.put("action", "addUser");
        params.put("name", sender.repository.barcode);
        params.put("phoneNum", String.valueOf(sender.repository.date));
        return params;
    }

    public AddUserRequest(RequestSender sender, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.sender = sender;
    }
}
