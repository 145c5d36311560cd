package app.signup;

import android.content.Context;

import app.network.AddUserErrorListener;
import app.network.AddUserListener;
import app.stock.OrderHeader;

import j1.f_2;
import j1.j_2;
import j1.o_2;

import k1.g_2;
import k1.k_2;

/**
 * Constructing an instance sends one addUser request at once. Each instance builds and starts its
 * own request queue.
 */
public class RequestSender {
    public OrderHeader repository;
    public Context context;

    public RequestSender(OrderHeader repository, Context context){
        this.repository = repository;
        this.context = context;

        String url = "https://script.google.com/macros/s/YOUR_SCRIPT_ID/exec";

        // The request reads sender.repository when its parameters are built, so repository is
        // assigned first, above.
        AddUserRequest stringRequest = new AddUserRequest( this, 1, url, AddUserListener.INSTANCE, AddUserErrorListener.INSTANCE);
        int socketTimeOut = 50000;

        f_2 retryPolicy = new f_2(socketTimeOut, 0, 1f);
        stringRequest.t = retryPolicy;

        // Build a new request queue and start its dispatchers
        k1.b_2 network = new k1.b_2(new g_2());
        k_2 cacheDirectory = new k_2(this.context.getApplicationContext());
        o_2 requestQueue = new o_2(new k1.d_2(cacheDirectory), network);
        // Any dispatcher already present is flagged and interrupted before its slot is replaced.
        // Each slot then holds only the thread started below.
        j1.d_2 cacheDispatcher = requestQueue.i;
        if (cacheDispatcher != null) {
            cacheDispatcher.n = true;
            cacheDispatcher.interrupt();
        }
        for (j_2 dispatcher : requestQueue.h) {
            if (dispatcher != null) {
                dispatcher.n = true;
                dispatcher.interrupt();
            }
        }
        requestQueue.i = new j1.d_2(requestQueue.c, requestQueue.d, requestQueue.e, requestQueue.g);
        requestQueue.i.start();
        for (int i = 0; i < requestQueue.h.length; i++) {
            j_2 dispatcher = new j_2(requestQueue.d, requestQueue.f, requestQueue.e, requestQueue.g);
            requestQueue.h[i] = dispatcher;
            dispatcher.start();
        }

        // Add the request to the queue
        stringRequest.q = requestQueue;
        synchronized (requestQueue.b) {
            requestQueue.b.add(stringRequest);
        }
        // Each request added here takes the next value of the queue's counter.
        stringRequest.p = requestQueue.a.incrementAndGet();
        stringRequest.k("add-to-queue");
        requestQueue.a(stringRequest, 0);
        // The flag r decides the entry queue: d when false, c otherwise.
        if (!stringRequest.r) {
            requestQueue.d.add(stringRequest);
        } else {
            requestQueue.c.add(stringRequest);
        }
    }
}
