/*
 * Declares a result that reports its outcome as a Status.
 */
package common.status;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.api.Status;

public interface Result {
    /**
     * Returns the status.
     */
    @RecentlyNonNull Status getStatus();
}
