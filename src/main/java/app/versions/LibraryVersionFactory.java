/*
 * Creates a LibraryVersion when the container asks for the component. It combines the stored
 * library name with a version that the extractor derives from the container's Context.
 */
package app.versions;

import android.content.Context;

import components.ComponentContainer;
import components.ComponentFactory;
import components.RestrictedComponentContainer;

public final class LibraryVersionFactory implements ComponentFactory {
    public final String libraryName;
    public final LibraryVersionComponents.VersionExtractor versionExtractor;

    public LibraryVersionFactory(String libraryName, LibraryVersionComponents.VersionExtractor versionExtractor) {
        this.libraryName = libraryName;
        this.versionExtractor = versionExtractor;
    }

    @Override
    public final Object createComponent(ComponentContainer container) {
        String libraryName = this.libraryName;
        // The container is cast to RestrictedComponentContainer to fetch the Context; a null
        // version from the extractor makes the LibraryVersion constructor throw.
        String version = versionExtractor.extractVersion((Context) ((RestrictedComponentContainer) container).get(Context.class));
        return new LibraryVersion(libraryName, version);
    }
}
