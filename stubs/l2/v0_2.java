package l2;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** Stand-in for protobuf-lite's internal constants: a is UTF-8. */
public final class v0_2 {
    public static final Charset a = StandardCharsets.UTF_8;
}
