/*
 * Writes debug and error messages under the "Vision" tag, and formats the message only when that
 * level is loggable.
 */
package app.vision;

import android.annotation.SuppressLint;
import android.util.Log;

import androidx.annotation.RecentlyNonNull;

import util.StringSizes;

public class VisionLogger
{
    /**
     * Returns what Log.d returns, or 0 when debug logging is off for the tag.
     */
    public static int logDebug(@RecentlyNonNull String format, @RecentlyNonNull Object... args)
    {
        if (Log.isLoggable("Vision", Log.DEBUG))
        {
            String result = String.format(format, args);
            return Log.d("Vision", result);
        }
        else
            return 0;
    }

    @SuppressLint("LogTagMismatch")
    public static int logError(@RecentlyNonNull Throwable cause, @RecentlyNonNull String format, @RecentlyNonNull Object... args)
    {
        if (Log.isLoggable("Vision", Log.ERROR))
        {
            // With debug enabled, the throwable goes to Log.e so the full stack trace is logged.
            if (Log.isLoggable("Vision", Log.DEBUG))
                return Log.e("Vision", String.format(format, args), cause);
            else
            {
                // Without debug, only the cause's toString is appended after ": ", so no stack
                // trace is logged.
                String result = String.format(format, args);
                String causeText = String.valueOf(cause);
                // Capacity only presizes the builder; the logged text is the same whatever it is.
                int capacity = causeText.length() + StringSizes.lengthPlus(result, 2);
                return Log.e("Vision", new StringBuilder(capacity).append(result).append(": ").append(causeText).toString());
            }
        }
        else
            return 0;
    }
}
