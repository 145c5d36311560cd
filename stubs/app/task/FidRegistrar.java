package app.task;

import android.util.Base64;

import java.nio.ByteBuffer;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import installationlistener.FidListener;
import installationstore.PersistedInstallationEntry;
import installationstore.PersistedInstallationEntryValue;
import installationstore.PersistedInstallationStore;

/**
 * Stand-in for Firebase Installations. The installation id is generated and kept in a real store;
 * the registration server, which can't be reached, is replaced by registering the id here and
 * issuing a random auth token valid for a week.
 */
public class FidRegistrar {
    public static final Object lock = new Object();
    public static final long TOKEN_LIFETIME = 604800L;

    public final com.google.firebase.FirebaseApp firebaseApp;
    public final PersistedInstallationStore store;
    public final RetryPolicy retryPolicy = new RetryPolicy();
    public final Set<FidListener> listeners = new CopyOnWriteArraySet<>();
    public final Executor executor = Executors.newSingleThreadExecutor();
    public String cachedFid;
    public PersistedInstallationEntry state;
    public Exception error;

    public FidRegistrar(com.google.firebase.FirebaseApp firebaseApp) {
        this.firebaseApp = firebaseApp;
        this.store = new PersistedInstallationStore(firebaseApp.applicationContext);
    }

    /** A new id: 22 URL-safe base64 characters of a random UUID, its first four bits 0111. */
    public String generateFid(PersistedInstallationEntry entry) {
        UUID uuid = UUID.randomUUID();
        ByteBuffer bytes = ByteBuffer.wrap(new byte[17]);
        bytes.putLong(uuid.getMostSignificantBits());
        bytes.putLong(uuid.getLeastSignificantBits());
        byte[] id = bytes.array();
        id[16] = id[0];
        id[0] = (byte) ((0b00001111 & id[0]) | 0b01110000);
        return new String(Base64.encode(id, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING)).substring(0, 22);
    }

    public PersistedInstallationEntry registerInstallation(PersistedInstallationEntry entry) throws FidRegistrationException {
        return issueToken(entry);
    }

    public PersistedInstallationEntry refreshToken(PersistedInstallationEntry entry) throws FidRegistrationException {
        return issueToken(entry);
    }

    private PersistedInstallationEntry issueToken(PersistedInstallationEntry entry) throws FidRegistrationException {
        PersistedInstallationEntryValue.Builder builder = (PersistedInstallationEntryValue.Builder) entry.toBuilder();
        if (builder.fid == null) {
            throw new FidRegistrationException(1);
        }
        // The token is a random UUID made locally, with a fixed lifetime. In Firebase
        // Installations both come from the server's response.
        builder.authToken = UUID.randomUUID().toString();
        builder.tokenCreationTime = retryPolicy.currentTime();
        builder.tokenExpiresIn = TOKEN_LIFETIME;
        return builder.setRegistrationStatus(PersistedInstallationStore.RegistrationStatus.REGISTERED).build();
    }

    public void handleException(Exception exception) {
        this.error = exception;
    }

    public void updateState(PersistedInstallationEntry entry) {
        this.state = entry;
    }
}
