/*
 * Unchecked exception that carries the unavailable API feature, with a message of "Missing "
 * followed by that feature's text.
 */
package common.status;

import androidx.annotation.RecentlyNonNull;

import connection.ApiFeature;

public final class MissingApiException extends UnsupportedOperationException {

    public final ApiFeature feature;

    public MissingApiException(@RecentlyNonNull ApiFeature feature) {
        this.feature = feature;
    }

    @RecentlyNonNull
    @Override
    public final String getMessage() {
        String valueOf = String.valueOf(this.feature);
        // The extra 8 of capacity fits the 8-character prefix exactly; a null feature prints as
        // "null".
        return new StringBuilder(valueOf.length() + 8).append("Missing ").append(valueOf).toString();
    }
}
