package app.signup;

import j1.p_2;

import java.util.HashMap;
import java.util.Map;

import k1.j_2;

public class AddUserRequest extends j_2 {
    public final RequestSender sender;

    @Override
    public Map<String, String> t() {
        // Form fields for the addUser action. "name" carries the repository barcode and "phoneNum"
        // carries the repository date as text.
        HashMap<String, String> params = new HashMap<>();
        params.put("action", "addUser");
        params.put("name", sender.repository.barcode);
        params.put("phoneNum", String.valueOf(sender.repository.date));
        return params;
    }

    public AddUserRequest(RequestSender sender, int method, String url, p_2.b_2<String> listener, p_2.a_2 errorListener) {
        super(method, url, listener, errorListener);
        this.sender = sender;
    }
}
