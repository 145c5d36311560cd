package installationstore;

/**
 * Stand-in for Firebase's stored installation entry value: the id, its registration status and the
 * auth token with its creation time and lifetime in seconds.
 */
public class PersistedInstallationEntryValue extends PersistedInstallationEntry {
    /**
     * Firebase's entry also keeps a refresh token and an error message; this stub has neither, so
     * toBuilder and the store carry neither.
     */
    public final String fid;
    public final PersistedInstallationStore.RegistrationStatus registrationStatus;
    public final String authToken;
    public final long tokenExpiresIn;
    public final long tokenCreationTime;

    public PersistedInstallationEntryValue(String fid, PersistedInstallationStore.RegistrationStatus registrationStatus,
            String authToken, long tokenExpiresIn, long tokenCreationTime) {
        this.fid = fid;
        this.registrationStatus = registrationStatus;
        this.authToken = authToken;
        this.tokenExpiresIn = tokenExpiresIn;
        this.tokenCreationTime = tokenCreationTime;
    }

    @Override
    public boolean isErrored() {
        return registrationStatus == PersistedInstallationStore.RegistrationStatus.REGISTER_ERROR;
    }

    @Override
    public boolean isNotGenerated() {
        return registrationStatus == PersistedInstallationStore.RegistrationStatus.NOT_GENERATED
                || registrationStatus == PersistedInstallationStore.RegistrationStatus.ATTEMPT_MIGRATION;
    }

    @Override
    public Object toBuilder() {
        Builder builder = new Builder();
        builder.fid = fid;
        builder.registrationStatus = registrationStatus;
        builder.authToken = authToken;
        builder.tokenExpiresIn = tokenExpiresIn;
        builder.tokenCreationTime = tokenCreationTime;
        return builder;
    }

    public static class Builder {
        public String fid;
        public PersistedInstallationStore.RegistrationStatus registrationStatus;
        public String authToken;
        public long tokenExpiresIn;
        public long tokenCreationTime;

        public Builder setRegistrationStatus(PersistedInstallationStore.RegistrationStatus status) {
            this.registrationStatus = status;
            return this;
        }

        public PersistedInstallationEntryValue build() {
            return new PersistedInstallationEntryValue(fid, registrationStatus, authToken, tokenExpiresIn, tokenCreationTime);
        }
    }
}
