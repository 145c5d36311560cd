/*
 * Carries one Activity reference in a public, reassignable field.
 */
package app.signup;

import android.app.Activity;

public class ActivityHolder {
    public Activity activity;

    public ActivityHolder(Activity activity){
        this.activity = activity;
    }
}
