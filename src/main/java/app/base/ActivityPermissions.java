package app.base;

/**
 * The request code under which the storage permission is asked for before a PDF export.
 */
public class ActivityPermissions {
    public static int requestCode = 200;
}
