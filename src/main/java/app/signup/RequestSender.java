/*
 * All sending happens in the constructor. It builds an addUser POST, limits it to a single
 * attempt, and hands it to a newly started Volley queue with a disk cache. The fields are assigned
 * first because the request reads them back when its body is built.
 */
package app.signup;

import android.content.Context;

import app.network.AddUserErrorListener;
import app.network.AddUserListener;
import app.stock.OrderHeader;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;

import java.io.File;

public class RequestSender {
    public OrderHeader repository;
    public Context context;

    public RequestSender(OrderHeader repository, Context context){
        this.repository = repository;
        this.context = context;

        // The pridatec.signupUrl system property overrides the endpoint; without it, the literal
        // default is used.
        String url = System.getProperty("pridatec.signupUrl", "https://script.google.com/macros/s/YOUR_SCRIPT_ID/exec");

        // Method 1 is Volley's POST, so Volley sends getParams as the form body.
        AddUserRequest stringRequest = new AddUserRequest( this, 1, url, AddUserListener.INSTANCE, AddUserErrorListener.INSTANCE);
        int socketTimeOut = 50000;

        // This sets a 50000 ms timeout, 0 retries and a backoff of 1, so a server that never
        // answers produces one error callback after about 50 seconds.
        DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy(socketTimeOut, 0, 1f);
        stringRequest.setRetryPolicy(retryPolicy);

        // Build a new request queue and start its dispatchers
        BasicNetwork network = new BasicNetwork(new HurlStack());
        // Each construction creates and starts its own queue, caching in a volley folder under the
        // app cache directory.
        File cacheDirectory = new File(this.context.getApplicationContext().getCacheDir(), "volley");
        RequestQueue requestQueue = new RequestQueue(new DiskBasedCache(cacheDirectory), network);
        requestQueue.start();

        // Add the request to the queue
        requestQueue.add(stringRequest);
    }
}
