package components;

import java.util.Set;

/** Stand-in for the Firebase component container: one instance of a type, or all of them. */
public interface ComponentContainer {
    <T> T get(Class<T> type);

    <T> Set<T> setOf(Class<T> type);
}
