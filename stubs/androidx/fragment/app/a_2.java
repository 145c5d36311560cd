package androidx.fragment.app;

/** Stand-in for a string helper the library's build outlined under this name: appends three parts. */
public final class a_2 {
    public static String a(StringBuilder builder, String first, String second, String third) {
        return builder.append(first).append(second).append(third).toString();
    }
}
