package l2;

import java.io.IOException;

/** Stand-in for protobuf-lite's exception for input that isn't a valid message. */
public class z0_2 extends IOException {
    public z0_2(String message) {
        super(message);
    }

    /** The input ended before the field did. */
    public static z0_2 a() {
        return new z0_2("While parsing a protocol message, the input ended unexpectedly in the middle of a field.");
    }

    /** A tag with field number 0 or an unknown wire type. */
    public static z0_2 b() {
        return new z0_2("Protocol message contained an invalid tag (zero).");
    }

    /** A group that did not end where it should. */
    public static z0_2 c() {
        return new z0_2("Failed to parse the message.");
    }

    /** A string field that isn't valid UTF-8. */
    public static z0_2 d() {
        return new z0_2("Protocol message had invalid UTF-8.");
    }
}
