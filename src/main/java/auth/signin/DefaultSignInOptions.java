/*
 * Provides one shared sign-in options value with no settings of its own. The hash code comes from
 * a fixed array of falses and nulls, and equality compares only null against null through
 * ObjectUtil.equal, so neither method depends on instance state.
 */
package auth.signin;

import androidx.annotation.RecentlyNonNull;

import java.util.Arrays;

import util.ObjectUtil;

public final class DefaultSignInOptions implements com.google.android.gms.common.api.Api.ApiOptions.HasOptions {
    @RecentlyNonNull
    public static final DefaultSignInOptions DEFAULT = new DefaultSignInOptions();


    @Override
    @RecentlyNonNull
    public final int hashCode() {
        // The array never changes, so every instance returns the same hash code.
        return Arrays.hashCode(new Object[]{Boolean.FALSE, Boolean.FALSE, null, Boolean.FALSE, Boolean.FALSE, null, null, null, null});
    }

    @Override
    @RecentlyNonNull
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof DefaultSignInOptions)) {
            return false;
        }
        DefaultSignInOptions googleSignInOptions = (DefaultSignInOptions) obj;
        return ObjectUtil.equal(null, null) && ObjectUtil.equal(null, null) && ObjectUtil.equal(null, null)
                && ObjectUtil.equal(null, null) && ObjectUtil.equal(null, null);
    }

}
