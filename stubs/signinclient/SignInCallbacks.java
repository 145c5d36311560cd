package signinclient;

import com.google.android.gms.common.api.Status;

/** Stand-in for the callbacks of a sign-in attempt. */
public interface SignInCallbacks {
    void onComplete(Status status);
}
