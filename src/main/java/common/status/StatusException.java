/*
 * Checked exception whose message is built from a Status as its code, a colon and its message.
 */
package common.status;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.api.Status;

public class StatusException extends Exception {
    public StatusException(@RecentlyNonNull Status status) {
        super(describe(status));
    }

    private static String describe(Status status) {
        int statusCode = status.statusCode;
        String statusMessage = status.statusMessage;
        if (statusMessage == null)
            statusMessage = "";
        // A null message becomes empty, so code 8 with no message gives "8: "; the extra 13 covers
        // an int of up to 11 characters plus the two-character separator.
        return new StringBuilder(statusMessage.length() + 13).append(statusCode).append(": ").append(statusMessage).toString();
    }
}
