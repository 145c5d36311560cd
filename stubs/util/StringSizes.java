package util;

/** Stand-in for Play services' string sizing helper: a string's length plus extra room. */
public class StringSizes {
    public static int lengthPlus(String text, int extra) {
        return String.valueOf(text).length() + extra;
    }
}
