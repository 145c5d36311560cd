package protobuf;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for protobuf-lite's set of unknown fields: tags and values in the order read. */
public final class UnknownFieldSetLite {
    public final List<Integer> tags = new ArrayList<>();
    public final List<Object> values = new ArrayList<>();

    /** A new, empty set. */
    public static UnknownFieldSetLite newInstance() {
        return new UnknownFieldSetLite();
    }

    /** Stores a field's value under its tag. */
    public void storeField(int tag, Object value) {
        tags.add(tag);
        values.add(value);
    }
}
