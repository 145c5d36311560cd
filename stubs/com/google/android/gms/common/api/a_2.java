package com.google.android.gms.common.api;

/** Stand-in for Play services' Api: its client builder, options with values, and client. */
public final class a_2 {
    /** A builder of an API's client from its options. */
    public abstract static class a_3<C extends f_2, O extends d_2> {
    }

    /** Options that carry values. */
    public interface d_2 {
    }

    /** A connected API client. */
    public interface f_2 {
    }
}
