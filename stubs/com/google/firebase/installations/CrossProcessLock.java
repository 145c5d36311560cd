package com.google.firebase.installations;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;

/**
 * Stand-in for Firebase's cross-process lock: an exclusive lock on a file in the app's files
 * folder, held until releaseAndClose() releases it.
 */
public class CrossProcessLock {
    public final FileChannel channel;
    public final FileLock lock;

    CrossProcessLock(FileChannel channel, FileLock lock) {
        this.channel = channel;
        this.lock = lock;
    }

    /** Takes the lock named, waiting for another holder; null when the file can't be locked. */
    public static CrossProcessLock acquire(Context context, String name) {
        try {
            FileChannel channel = new RandomAccessFile(new File(context.getFilesDir(), name), "rw").getChannel();
            return new CrossProcessLock(channel, channel.lock());
        } catch (IOException | Error e) {
            return null;
        }
    }

    /** Releases the lock. */
    public void releaseAndClose() {
        try {
            lock.release();
            channel.close();
        } catch (IOException ignored) {
        }
    }
}
