/*
 * Runs one of two background jobs, picked by the constructor that built the instance. Type 0
 * brings a FidRegistrar's stored installation entry up to date. It reads the entry under an
 * in-process lock and a cross-process file lock, then registers or refreshes it with no lock held.
 * It writes the result back under the same two locks, then notifies listeners, caches the FID and
 * passes the outcome to the registrar. Type 1 runs the stock taking DAO's shared update statement
 * once, with `force` bound as 1 or 0, inside a transaction.
 */
package app.task;

import android.text.TextUtils;

import com.google.firebase.installations.CrossProcessLock;

import java.io.IOException;
import java.util.Objects;

import app.stock.StockTakingTableDaoImpl;
import data.StockTakingRepository;
import installationlistener.FidListener;
import installationstore.PersistedInstallationEntry;
import installationstore.PersistedInstallationEntryValue;
import installationstore.PersistedInstallationStore;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * A tagged runnable: `type` selects the branch in run and `target` holds the object that branch
 * casts to. Each constructor sets both together and the fields are final, so the cast in run
 * always matches the constructor that was used.
 */
public final class FidRegistrationRunnable implements Runnable {
    public final int type;
    /**
     * Has two meanings. For type 0 it forces a token refresh even while the stored token is still
     * valid. For type 1 it is the value written by the update, as 1 for true and 0 for false.
     */
    public final boolean force;
    public final Object target;

    public FidRegistrationRunnable(FidRegistrar fidRegistrar, boolean force) {
        this.type = 0;
        this.target = fidRegistrar;
        this.force = force;
    }

    public FidRegistrationRunnable(StockTakingRepository stockTakingRepository, boolean force) {
        this.type = 1;
        this.target = stockTakingRepository;
        this.force = force;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                FidRegistrar fidRegistrar = (FidRegistrar) this.target;
                boolean force = this.force;
                Objects.requireNonNull(fidRegistrar);
                // This static lock is shared with MultiTaskRunnable's FID generation, so reads and
                // writes of the store within one process never interleave with it; the
                // "generatefid.lock" file lock extends that to other processes.
                Object lock = FidRegistrar.lock;
                PersistedInstallationEntry entry;
                synchronized (lock) {
                    com.google.firebase.FirebaseApp firebaseApp = fidRegistrar.firebaseApp;
                    // Throws if the app has been deleted, so no store access happens after
                    // deletion.
                    firebaseApp.checkNotDeleted();
                    CrossProcessLock fileLock = CrossProcessLock.acquire(firebaseApp.applicationContext, "generatefid.lock");
                    try {
                        entry = fidRegistrar.store.read();
                    } finally {
                        // acquire can return null, in which case the read goes ahead guarded only
                        // by the in-process lock.
                        if (fileLock != null) {
                            fileLock.releaseAndClose();
                        }
                    }
                }
                PersistedInstallationEntry updatedEntry;
                try {
                    // An entry that is neither errored nor UNREGISTERED goes to
                    // refreshToken. The token check can skip it unless `force` is set.
                    // Errored or UNREGISTERED entries always go to registerInstallation.
                    if (!entry.isErrored() && ((PersistedInstallationEntryValue) entry).registrationStatus != PersistedInstallationStore.RegistrationStatus.UNREGISTERED) {
                        if (!force) {
                            RetryPolicy retryPolicy = fidRegistrar.retryPolicy;
                            Objects.requireNonNull(retryPolicy);
                            boolean refreshNeeded = true;

                            // Skip the refresh while the auth token is still valid
                            PersistedInstallationEntryValue entryValue = (PersistedInstallationEntryValue) entry;
                            // The token is valid while its creation time plus lifetime is at least
                            // now plus EXPIRY_BUFFER. Example, with a buffer of 300: created at
                            // 1000 with lifetime 3600 gives 4600. At now = 4000, 4600 >= 4300, so
                            // the refresh is skipped. At now = 4400, 4600 < 4700, so it refreshes.
                            if (!TextUtils.isEmpty(entryValue.authToken) && entryValue.tokenExpiresIn + entryValue.tokenCreationTime >= retryPolicy.currentTime() + RetryPolicy.EXPIRY_BUFFER) {
                                refreshNeeded = false;
                            }

                            if (!refreshNeeded) {
                                return;
                            }
                        }
                        updatedEntry = fidRegistrar.refreshToken(entry);
                    } else {
                        updatedEntry = fidRegistrar.registerInstallation(entry);
                    }
                } catch (FidRegistrationException e) {
                    // On a registration or refresh failure nothing is written, so the stored entry
                    // keeps its earlier state.
                    fidRegistrar.handleException(e);
                    return;
                }
                // The network call above ran with no lock held; both locks are taken again only
                // for the write.
                synchronized (lock) {
                    com.google.firebase.FirebaseApp firebaseApp = fidRegistrar.firebaseApp;
                    firebaseApp.checkNotDeleted();
                    CrossProcessLock fileLock = CrossProcessLock.acquire(firebaseApp.applicationContext, "generatefid.lock");
                    try {
                        fidRegistrar.store.write(updatedEntry);
                    } finally {
                        if (fileLock != null) {
                            fileLock.releaseAndClose();
                        }
                    }
                }
                synchronized (fidRegistrar) {
                    // Listeners hear of a change only when the FID differs between the entry read
                    // at the start and the updated one. The registrar's own monitor guards both
                    // the listener list and cachedFid.
                    if (fidRegistrar.listeners.size() != 0 && !((PersistedInstallationEntryValue) entry).fid.equals(((PersistedInstallationEntryValue) updatedEntry).fid)) {
                        for (FidListener listener : fidRegistrar.listeners) {
                            listener.onFidChanged(((PersistedInstallationEntryValue) updatedEntry).fid);
                        }
                    }
                }
                // Only a REGISTERED entry updates the cached FID; other statuses leave the
                // previous cached value in place.
                if (((PersistedInstallationEntryValue) updatedEntry).registrationStatus == PersistedInstallationStore.RegistrationStatus.REGISTERED) {
                    String fid = ((PersistedInstallationEntryValue) updatedEntry).fid;
                    synchronized (fidRegistrar) {
                        fidRegistrar.cachedFid = fid;
                    }
                }
                // These checks run after the write, so an errored or not-generated entry is still
                // stored before the exception is reported. Errored entries take priority over
                // not-generated ones, and only a healthy entry reaches updateState.
                if (updatedEntry.isErrored()) {
                    fidRegistrar.handleException(new FidRegistrationException(1));
                    return;
                } else if (updatedEntry.isNotGenerated()) {
                    fidRegistrar.handleException(new IOException("Installation ID could not be validated with the Firebase servers (maybe it was deleted). Firebase Installations will need to create a new Installation ID and auth token. Please retry your last request."));
                    return;
                } else {
                    fidRegistrar.updateState(updatedEntry);
                    return;
                }

            default:
                StockTakingRepository stockTakingRepository = (StockTakingRepository) this.target;
                boolean enabled = this.force;
                StockTakingTableDaoImpl stockTakingTableDaoImpl = (StockTakingTableDaoImpl) stockTakingRepository.dao;
                // Maps the flag to SQLite's integer form: true becomes 1, false becomes 0.
                int i = enabled ? 1 : 0;
                SupportSQLiteStatement statement = stockTakingTableDaoImpl.__preparedStmtOfUpdatePaid.acquire();
                stockTakingTableDaoImpl.__db.beginTransaction();
                try {
                    statement.bindLong(1, (long) i);
                    statement.executeUpdateDelete();
                    stockTakingTableDaoImpl.__db.setTransactionSuccessful();
                } catch (Throwable th) {
                    stockTakingTableDaoImpl.__db.endTransaction();
                    stockTakingTableDaoImpl.__preparedStmtOfUpdatePaid.release(statement);
                    throw th;
                }
                stockTakingTableDaoImpl.__db.endTransaction();
                SharedSQLiteStatement statementCache = stockTakingTableDaoImpl.__preparedStmtOfUpdatePaid;
                statementCache.release(statement);
                return;
        }
    }
}
