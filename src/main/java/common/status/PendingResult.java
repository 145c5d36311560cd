/*
 * Abstract holder for a pending result of type R, with a callback interface that receives a
 * Status.
 */
package common.status;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.api.Status;

public abstract class PendingResult<R extends Result> {

    public interface StatusCallback {
        void onStatus(@RecentlyNonNull Status status);
    }
}
