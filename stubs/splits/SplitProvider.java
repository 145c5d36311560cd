package splits;

import inject.Provider;

/** Stand-in for Play Core's provider of the installed split names. */
public interface SplitProvider extends Provider {
}
