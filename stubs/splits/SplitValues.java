package splits;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/** Stand-in for Play Core's wrapper of a provided split list: an unmodifiable set of the values. */
public class SplitValues {
    public static Object wrap(Object value) {
        return value instanceof Iterable ? Collections.unmodifiableSet(toSet((Iterable<?>) value)) : value;
    }

    private static Set<Object> toSet(Iterable<?> values) {
        Set<Object> set = new HashSet<>();
        for (Object value : values) {
            set.add(value);
        }
        return set;
    }
}
