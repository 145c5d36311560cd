/*
 * Builds components that register a library version under LibraryVersionInfo. The version is
 * either fixed up front or computed from the Context when the component is created.
 */
package app.versions;

import android.content.Context;

import components.Component;
import components.Dependency;
import components.InstanceFactory;

public class LibraryVersionComponents {
    /** Extracts the version string of a library from a value such as a context. */
    public interface VersionExtractor<T> {
        String extractVersion(T t);
    }

    /**
     * Wraps a ready LibraryVersion in an InstanceFactory, so the given name and version are
     * checked for null at once.
     */
    public static Component<?> create(final String libraryName, final String version) {
        LibraryVersion libraryVersion = new LibraryVersion(libraryName, version);
        Component.Builder builder = Component.builder(LibraryVersionInfo.class);
        builder.type = 1;
        builder.factory = new InstanceFactory(libraryVersion, 0);
        return builder.build();
    }

    public static Component<?> createWithContext(
            final String libraryName, final VersionExtractor<Context> versionExtractor) {
        Component.Builder builder = Component.builder(LibraryVersionInfo.class);
        builder.type = 1;
        // Declares the Context dependency that LibraryVersionFactory later fetches from the
        // container and hands to the extractor.
        builder.add(new Dependency(Context.class, 1, 0));
        builder.factory = new LibraryVersionFactory(libraryName, versionExtractor);
        return builder.build();
    }
}
