package inject;

/** Stand-in for the injection provider Firebase components use. */
public interface Provider {
    Object get();
}
