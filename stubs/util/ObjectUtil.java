package util;

import java.util.Objects;

/** Stand-in for Play services' object helper. */
public class ObjectUtil {
    public static boolean equal(Object first, Object second) {
        return Objects.equals(first, second);
    }
}
