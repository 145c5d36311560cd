/*
 * Callback that receives a finished result of type R.
 */
package common.status;

import androidx.annotation.RecentlyNonNull;

public interface ResultCallback<R extends Result> {
    void onResult(@RecentlyNonNull R result);
}
