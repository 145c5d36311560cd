package app.versions;

/**
 * Number utilities.
 */
public class MathUtils {
    /**
     * Returns {@code x} modulo {@code m}. Unlike {@code %}, the result is never negative
     * when {@code m} is positive.
     */
    public static final int floorMod(int x, int m) {
        // For example, -7 % 3 is -1, and adding 3 gives 2.
        int remainder = x % m;
        return remainder < 0 ? remainder + m : remainder;
    }
}
