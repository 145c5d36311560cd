package app.compat;

import android.content.Context;
import android.os.Process;

/**
 * Whether this process holds a permission: 0 when granted, -1 when not.
 */
public class ContextPermissions {
    public static int checkPermission(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
