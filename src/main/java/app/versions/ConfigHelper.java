/*
 * One class plays many roles, picked by the kind code each constructor sets, while delegate holds
 * the object that role works on. A method works only on an instance whose constructor stored the
 * type it casts delegate to; on any other kind the cast fails. The roles include reading a content
 * provider into a string map and completing a TaskResult once with a result or a failure. Others
 * count down a latch, prune split files, read a boolean flag from shared preferences, log with a
 * UID/PID prefix, and keep a set of package prefixes or library versions.
 */
package app.versions;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Process;
import android.text.TextUtils;
import android.util.Log;

import callbacks.ErrorCallback;
import callbacks.FailureHandler;

import androidx.collection.ArrayMap;

import config.ConfigClient;
import config.ConfigLoader;
import config.ContentConfigSource;

import flags.ContentFlag;
import flags.ContentFlagReader;
import flags.FlagReader;

import inject.Provider;

import java.io.File;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IllegalFormatException;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.CountDownLatch;

import splits.SplitFileStore;
import splits.SplitProvider;
import splits.SplitValues;

import tasks.OnFailureListener;
import tasks.OnSuccessListener;
import tasks.TaskResult;

public class ConfigHelper implements FlagReader, ErrorCallback, ConfigLoader, OnFailureListener, Provider, OnSuccessListener {
    public static volatile ConfigHelper instance;
    /**
     * Set once by the constructor used. The int constructor takes the code as given; the other
     * constructors fix it at 4, 5, 8, 9, 11, 13, 14, 15 or 17.
     */
    public final int kind;
    /**
     * Untyped state for the role; each method casts it to the type its kind stored.
     */
    public Object delegate;

    /**
     * kind 1 gets an empty ArrayDeque, 12 leaves delegate null, and 16 gets a new TaskResult for
     * setResult and setFailure. Every other value gets an empty HashSet, which getLibraryVersions
     * reads.
     */
    public ConfigHelper(int kind) {
        this.kind = kind;
        if (kind != 1) {
            if (kind != 12) {
                if (kind != 16) {
                    this.delegate = new HashSet<>();
                    return;
                }
                this.delegate = new TaskResult<>();
                return;
            }
            return;
        }
        this.delegate = new ArrayDeque<>();
    }

    @Override
    public Object load() {
        ContentConfigSource provider = (ContentConfigSource) delegate;
        // Asks for the source's projection with no selection and no sort order; a null cursor
        // yields an empty map.
        Cursor query = provider.contentResolver.query(provider.uri, ContentConfigSource.PROJECTION, null, null, null);
        if (query == null) {
            return Collections.emptyMap();
        }
        try {
            int count = query.getCount();
            if (count == 0) {
                return Collections.emptyMap();
            }
            // Up to 256 rows use the compact ArrayMap, and more use a HashMap sized to the count
            // with load factor 1, so it holds every row without growing. Column 0 is the key and
            // column 1 the value; a repeated key keeps its last row.
            Map map = count <= 256 ? new ArrayMap(count) : new HashMap(count, 1.0f);
            while (query.moveToNext()) {
                map.put(query.getString(0), query.getString(1));
            }
            return map;
        } finally {
            // Runs on every path once the cursor is non-null, including the early return for zero
            // rows.
            query.close();
        }
    }

    /**
     * Completes the task with a failure at most once. Under the task lock, a task that is already
     * complete keeps its first outcome, and its listeners are not dispatched again.
     */
    public void setFailure(Exception exc) {
        TaskResult task = (TaskResult) delegate;
        synchronized (task.lock) {
            if (task.complete) {
                return;
            }
            task.complete = true;
            task.exception = exc;
        }
        // Dispatch happens after the lock is released, so listeners run without holding it.
        task.listeners.dispatch(task);
    }

    @Override
    public Object read() {
        ContentFlag contentProviderResultMapSupplier = (ContentFlag) delegate;
        Objects.requireNonNull(contentProviderResultMapSupplier);
        // Uses the content resolver of the context held statically on ContentFlag, with this
        // flag's key.
        return ContentFlagReader.query(ContentFlag.context.getContentResolver(), contentProviderResultMapSupplier.key);
    }

    /**
     * Same one-time rule as setFailure, storing a result instead; whichever of the two runs first
     * decides the task.
     */
    public void setResult(Object obj) {
        TaskResult task = (TaskResult) delegate;
        synchronized (task.lock) {
            if (task.complete) {
                return;
            }
            task.complete = true;
            task.result = obj;
        }
        task.listeners.dispatch(task);
    }

    public void onSuccess(Object result) {
        // kind 13 prunes split files, with result as the list of file names to keep; any other
        // kind treats delegate as a latch and counts it down.
        switch (kind) {
            case 13: {
                SplitFileStore store = (SplitFileStore) delegate;
                List list = (List) result;
                int versionCode = store.versionSource.getVersionCode();
                // Delete files that are no longer listed and were written for another version
                for (File file : (ArrayList<File>) (ArrayList) store.listFiles()) {
                    // A file is kept if it is listed or its recorded version equals the current
                    // one. Example: with current version 7, an unlisted file recorded at 6 is
                    // deleted, and an unlisted file recorded at 7 is kept.
                    if (!list.contains(file.getName()) && SplitFileStore.readVersionCode(file, true) != versionCode) {
                        SplitFileStore.deleteFile(file);
                    }
                }
                return;
            }
            default:
                ((CountDownLatch) delegate).countDown();
                return;
        }
    }

    /**
     * kind 4 opens the com.google.android.gms package context to read its google_ads_flags
     * preferences. A missing package or any error leaves delegate null, which getBooleanFlag reads
     * as false.
     */
    public ConfigHelper(Context context) {
    	this.kind = 4;
        try {
            Context gmsContext = null;
            try {
                gmsContext = context.createPackageContext(
                        "com.google.android.gms",
                        Context.CONTEXT_INCLUDE_CODE | Context.CONTEXT_IGNORE_SECURITY);
            } catch (PackageManager.NameNotFoundException ignore) {
                // Package not available; the preferences stay null
            }
            this.delegate = gmsContext == null ? null : gmsContext.getSharedPreferences("google_ads_flags", Context.MODE_PRIVATE);
        } catch (Throwable t) {
            Log.w("GmscoreFlag", "Error while getting SharedPreferences ", t);
            this.delegate = null;
        }
    }

    /**
     * kind 5 keeps a minimal prefix set built from the given prefixes plus the app's package name,
     * so no kept entry starts with another.
     */
    public ConfigHelper(Context applicationContext, Collection<String> customFormatPrefixes) {
    	this.kind = 5;
        TreeSet<String> set = new TreeSet<>();
        this.delegate = set;
        set.clear();
        Set<String> treeSetSet = new HashSet<>();
        treeSetSet.addAll(customFormatPrefixes);
        String packageName = applicationContext.getApplicationContext().getPackageName();
        treeSetSet.add(packageName);
        // Example: given com.a and com.a.b in either order, only com.a remains. If com.a.b comes
        // first, it is removed when com.a arrives; if it comes second, it is never added.
        for (String treeSetElement : treeSetSet) {
            boolean shouldAdd = true;
            // A copy is walked, so that a longer element can be dropped from the set on the way.
            for (String setElement : new ArrayList<>(set)) {
                // An existing element is a prefix of this one; keep checking the next element.
                if (treeSetElement.startsWith(setElement)) {
                    shouldAdd = false;
                    continue;
                }
                // This one is a prefix of an existing element; drop the longer element.
                if (setElement.startsWith(treeSetElement)) {
                    set.remove(setElement);
                }
            }
            if (shouldAdd) {
                set.add(treeSetElement);
            }
        }
    }

    /**
     * kind 13: onSuccess prunes this store's files.
     */
    public ConfigHelper(SplitFileStore store) {
        this.kind = 13;
        this.delegate = store;
    }

    /**
     * kind 14: get casts delegate to SplitProvider and wraps its value with SplitValues.wrap, so
     * the provider passed must be a SplitProvider.
     */
    public ConfigHelper(Provider delegate) {
        this.kind = 14;
    	this.delegate = delegate;
    }

    /**
     * kind 15: delegate becomes a log prefix of this process's UID and PID followed by str, e.g.
     * "UID: [10123]  PID: [4567] tag". logError and logAtLevel pass this prefix to formatLog.
     */
    public ConfigHelper(String str) {
        this.kind = 15;
        int myUid = Process.myUid();
        int myPid = Process.myPid();
        StringBuilder sb = new StringBuilder(39);
        sb.append("UID: [");
        sb.append(myUid);
        sb.append("]");
        sb.append("  PID: [");
        sb.append(myPid);
        sb.append("] ");
        String valueOf = String.valueOf(sb.toString());
        // Both branches give the prefix followed by str; an empty str leaves only the prefix,
        // which ends in a space.
        this.delegate = str.length() != 0 ? valueOf.concat(str) : new String(valueOf);
    }

    /**
     * kind 8: onError forwards to this handler's handleFailure without passing the throwable.
     */
    public ConfigHelper(FailureHandler delegate) {
    	this.kind = 8;
        this.delegate = delegate;
    }

    public ConfigHelper(ConfigClient delegate) {
    	this.kind = 11;
        this.delegate = delegate;
    }

    /**
     * kind 9: load reads from this source.
     */
    public ConfigHelper(ContentConfigSource provider) {
    	this.kind = 9;
        this.delegate = provider;
    }

    /**
     * kind 17: the argument is not used, and delegate is a latch with a count of one, so a single
     * onSuccess or onFailure brings it to zero.
     */
    public ConfigHelper(byte[] shutdownLatch) {
    	this.kind = 17;
        this.delegate = new CountDownLatch(1);
    }

    /**
     * Formats str2 with the arguments in the US locale and puts str and " : " in front. With no
     * arguments str2 is used as is. If formatting fails, the error is logged and the arguments are
     * appended in brackets, e.g. formatLog("P", "bad %q", 1, 2) gives "P : bad %q [1, 2]".
     */
    public static String formatLog(String str, String str2, Object... objArr) {
        if (objArr.length > 0) {
            try {
                str2 = String.format(Locale.US, str2, objArr);
            } catch (IllegalFormatException e2) {
                String valueOf = String.valueOf(str2);
                Log.e("PlayCore", valueOf.length() != 0 ? "Unable to format ".concat(valueOf) : new String("Unable to format "), e2);
                String join = TextUtils.join(", ", objArr);
                StringBuilder sb = new StringBuilder(String.valueOf(str2).length() + 3 + String.valueOf(join).length());
                sb.append(str2);
                sb.append(" [");
                sb.append(join);
                sb.append("]");
                str2 = sb.toString();
            }
        }
        return str + " : " + str2;
    }

    @Override
    public Object get() {
    	Object obj = delegate;
    	return SplitValues.wrap(((SplitProvider) obj).get());
    }

    /**
     * The latch is counted down on failure as well, so a wait on it ends on either outcome.
     */
    @Override
    public void onFailure(Exception exc) {
    	((CountDownLatch) delegate).countDown();
    }

    @Override
    public void onError(Throwable th) {
        ((FailureHandler) delegate).handleFailure();
    }

    /**
     * Writes at error level, 6, only when the PlayCore tag allows it; delegate must be the kind 15
     * prefix string.
     */
    public void logError(Throwable th2, String str2, Object... objArr) {
        if (Log.isLoggable("PlayCore", 6)) {
            Log.e("PlayCore", formatLog((String) delegate, str2, objArr), th2);
        }
    }

    /**
     * Checks the caller's level i11, but the message is written with Log.i. Returns Log.i's
     * result, or 0 when the level is not loggable.
     */
    public int logAtLevel(int i11, String str2, Object[] objArr) {
        if (Log.isLoggable("PlayCore", i11)) {
            return Log.i("PlayCore", formatLog((String) this.delegate, str2, objArr));
        }
        return 0;
    }

    /**
     * Missing preferences, a missing key or any error while reading all give false.
     */
    public boolean getBooleanFlag(String str) {
        SharedPreferences sharedPreferences = null;
        try {
            sharedPreferences = (SharedPreferences) this.delegate;
            if (sharedPreferences == null) {
                 return false;
            }
            return sharedPreferences.getBoolean(str, false);
        } catch (Throwable th) {
            Log.w("GmscoreFlag", "Error while reading from SharedPreferences ", th);
            return false;
        }
    }

    /**
     * Returns a read-only view of the set, not a copy, so later changes to delegate show through
     * it; the set itself serves as the lock.
     */
    public Set<LibraryVersionInfo> getLibraryVersions() {
    	Set<LibraryVersionInfo> libraryVersions = (Set<LibraryVersionInfo>) this.delegate;
    	synchronized (libraryVersions) {
    		return Collections.unmodifiableSet((Set<LibraryVersionInfo>) this.delegate);
    	}
    }
}
