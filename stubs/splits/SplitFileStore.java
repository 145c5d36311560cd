package splits;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for Play Core's store of downloaded split files: a folder whose files each start with
 * the app version code they were made for.
 */
public class SplitFileStore {
    public interface VersionSource {
        int getVersionCode();
    }

    public final File folder;
    public final VersionSource versionSource;

    public SplitFileStore(File folder, VersionSource versionSource) {
        this.folder = folder;
        this.versionSource = versionSource;
    }

    public List<File> listFiles() {
        File[] files = folder.listFiles();
        return files == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(files));
    }

    /** The version code the file was made for, or -1 when it can't be read. */
    public static int readVersionCode(File file, boolean quiet) {
        try {
            return Integer.parseInt(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).split("\n", 2)[0].trim());
        } catch (IOException | NumberFormatException e) {
            return -1;
        }
    }

    public static void deleteFile(File file) {
        file.delete();
    }
}
