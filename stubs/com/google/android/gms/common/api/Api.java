package com.google.android.gms.common.api;

/** Stand-in for Play services' Api: its client builder, options with values, and client. */
public final class Api {
    /** A builder of an API's client from its options. */
    public abstract static class AbstractClientBuilder<C extends Client, O extends ApiOptions.HasOptions> {
    }

    /** An API's options. */
    public interface ApiOptions {
        /** Options that carry values. */
        interface HasOptions {
        }
    }

    /** A connected API client. */
    public interface Client {
    }
}
