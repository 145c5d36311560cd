package l2;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for protobuf-lite's set of unknown fields: tags and values in the order read. */
public final class c3_2 {
    public final List<Integer> tags = new ArrayList<>();
    public final List<Object> values = new ArrayList<>();

    /** A new, empty set. */
    public static c3_2 e() {
        return new c3_2();
    }

    /** Stores a field's value under its tag. */
    public void b(int tag, Object value) {
        tags.add(tag);
        values.add(value);
    }
}
