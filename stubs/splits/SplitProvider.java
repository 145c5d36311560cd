package splits;

/** Stand-in for Play Core's provider of the installed split names. */
public interface SplitProvider {
    Object get();
}
