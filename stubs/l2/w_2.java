package l2;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/** Stand-in for protobuf-lite's ByteString: an immutable copy of bytes; k is the empty one. */
public final class w_2 {
    public static final w_2 k = new w_2(new byte[0]);

    private final byte[] bytes;

    private w_2(byte[] bytes) {
        this.bytes = bytes;
    }

    /** A copy of length bytes from offset. */
    public static w_2 r(byte[] bytes, int offset, int length) {
        return new w_2(Arrays.copyOfRange(bytes, offset, offset + length));
    }

    public int size() {
        return bytes.length;
    }

    public String toStringUtf8() {
        return new String(bytes, StandardCharsets.UTF_8);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof w_2 && Arrays.equals(bytes, ((w_2) other).bytes);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(bytes);
    }
}
