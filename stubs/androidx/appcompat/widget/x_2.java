package androidx.appcompat.widget;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;

/**
 * Stand-in for Firebase's cross-process lock: an exclusive lock on a file in the app's files
 * folder, held until h() releases it.
 */
public class x_2 {
    public final FileChannel channel;
    public final FileLock lock;

    x_2(FileChannel channel, FileLock lock) {
        this.channel = channel;
        this.lock = lock;
    }

    /** Takes the lock named, waiting for another holder; null when the file can't be locked. */
    public static x_2 e(Context context, String name) {
        try {
            FileChannel channel = new RandomAccessFile(new File(context.getFilesDir(), name), "rw").getChannel();
            return new x_2(channel, channel.lock());
        } catch (IOException | Error e) {
            return null;
        }
    }

    /** Releases the lock. */
    public void h() {
        try {
            lock.release();
            channel.close();
        } catch (IOException ignored) {
        }
    }
}
