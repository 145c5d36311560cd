/*
 * Decides once, at construction, whether Firebase data collection is on by default and stores the
 * answer in dataCollectionEnabled. The constructor picks the storage context and opens the
 * preferences before calling updateFlag, which depends on both; a value stored in the preferences
 * wins over manifest metadata.
 */
package app.datacollection;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.google.firebase.FirebaseOptions;

public class DataCollectionHelper {
  public final Context context;
  public final FirebaseOptions options;
  public final SharedPreferences prefs;
  public boolean dataCollectionEnabled;

  public DataCollectionHelper(Context ctx, String prefsName, FirebaseOptions options) {
    Context deviceContext = ctx;
    // On Android N and later the preferences live in device-protected storage, which can be read
    // before the user unlocks the device.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      deviceContext = ctx.createDeviceProtectedStorageContext();
    }
    this.context = deviceContext;
    this.prefs = deviceContext.getSharedPreferences(
      "com.google.firebase.common.prefs:" + prefsName, 
      Context.MODE_PRIVATE
    );
    this.options = options;
    this.dataCollectionEnabled = updateFlag();
  }

  private boolean updateFlag() {
    if (prefs.contains("firebase_data_collection_default_enabled")) {
      return prefs.getBoolean("firebase_data_collection_default_enabled", true);
    }

    try {
      PackageManager packageManager = context.getPackageManager();
      if (packageManager != null) {
        ApplicationInfo appInfo = packageManager.getApplicationInfo(
          context.getPackageName(), 
          PackageManager.GET_META_DATA
        );
        if (appInfo != null && appInfo.metaData != null && 
            appInfo.metaData.containsKey("firebase_data_collection_default_enabled")) {
          return appInfo.metaData.getBoolean("firebase_data_collection_default_enabled");
        }
      }
    } catch (PackageManager.NameNotFoundException e) {
      // Ignore
    }
    // Reached when neither place holds the key, when getPackageManager returns null, or when the
    // package lookup throws NameNotFoundException.
    return true;
  }
}
