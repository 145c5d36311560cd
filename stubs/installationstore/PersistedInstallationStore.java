package installationstore;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Stand-in for Firebase's installation store: the entry is kept as JSON in a file of the app's
 * files folder, written whole to a temporary file and moved into place.
 */
public class PersistedInstallationStore {
    public enum RegistrationStatus { ATTEMPT_MIGRATION, NOT_GENERATED, UNREGISTERED, REGISTERED, REGISTER_ERROR }

    public final File file;

    public PersistedInstallationStore(Context context) {
        // Firebase adds the app's persistence key to this file name; this stub uses one name.
        this.file = new File(context.getFilesDir(), "PersistedInstallation.json");
    }

    public PersistedInstallationEntry read() {
        try {
            JSONObject json = new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            // Firebase reads each key with its own default; here one missing number drops the
            // whole entry to the default below.
            return new PersistedInstallationEntryValue(json.optString("Fid", null),
                    RegistrationStatus.values()[json.getInt("Status")], json.optString("AuthToken", null),
                    json.getLong("ExpiresInSecs"), json.getLong("TokenCreationEpochInSecs"));
        } catch (IOException | JSONException e) {
            return new PersistedInstallationEntryValue(null, RegistrationStatus.ATTEMPT_MIGRATION, null, 0, 0);
        }
    }

    public void write(PersistedInstallationEntry entry) {
        PersistedInstallationEntryValue value = (PersistedInstallationEntryValue) entry;
        try {
            JSONObject json = new JSONObject();
            json.put("Fid", value.fid);
            json.put("Status", value.registrationStatus.ordinal());
            json.put("AuthToken", value.authToken);
            json.put("ExpiresInSecs", value.tokenExpiresIn);
            json.put("TokenCreationEpochInSecs", value.tokenCreationTime);
            File temporary = new File(file.getPath() + ".tmp");
            Files.write(temporary.toPath(), json.toString().getBytes(StandardCharsets.UTF_8));
            if (!temporary.renameTo(file)) {
                throw new IOException("unable to rename the temporary file to " + file);
            }
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("unable to persist the installation entry", e);
        }
    }
}
