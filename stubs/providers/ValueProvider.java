package providers;

/** Stand-in for the Firebase provider of a value. */
public interface ValueProvider<T> {
    T get();
}
