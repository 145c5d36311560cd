package u0;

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
public final class a_2 {
    public static final Set<File> a = new HashSet<>();

    /**
     * A VM of version 2.1 or later loads secondary dex files itself: its major and minor version
     * start java.vm.version.
     */
    public static final boolean b = isVmMultidexCapable(System.getProperty("java.vm.version"));

    public static void c(Context context, File sourceApk, File dataDir, String secondaryFolderName,
            String prefsKeyPrefix, boolean reinstallOnPatchRecoverableException) {
        MultiDex.install(context);
        a.add(sourceApk);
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
