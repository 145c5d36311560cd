package multidex;

import android.content.Context;

import androidx.multidex.MultiDex;

import java.io.File;
import java.util.HashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the members of androidx.multidex.MultiDex that the library keeps private: the set
 * of installed APKs, whether the VM loads secondary dex files itself, and the installation, which
 * hands on to the library's public MultiDex.install.
 */
public final class MultiDexInstaller {
    public static final Set<File> installedApk = new HashSet<>();

    /**
     * A VM of version 2.1 or later loads secondary dex files itself: its major and minor version
     * start java.vm.version.
     */
    public static final boolean IS_VM_MULTIDEX_CAPABLE = isVmMultidexCapable(System.getProperty("java.vm.version"));

    public static void doInstallation(Context context, File sourceApk, File dataDir, String secondaryFolderName,
            String prefsKeyPrefix, boolean reinstallOnPatchRecoverableException) {
        MultiDex.install(context);
        installedApk.add(sourceApk);
    }

    static boolean isVmMultidexCapable(String version) {
        Matcher matcher = Pattern.compile("(\\d+)\\.(\\d+)").matcher(version == null ? "" : version);
        if (!matcher.lookingAt()) {
            return false;
        }
        int major = Integer.parseInt(matcher.group(1));
        return major > 2 || (major == 2 && Integer.parseInt(matcher.group(2)) >= 1);
    }
}
