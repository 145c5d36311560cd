/*
 * Immutable value pairing a library name with its version string. Both parts are required at
 * construction. Equality, hashing and the text form use exactly these two fields, so instances
 * with the same pair behave as one entry in a hash set.
 */
package app.versions;

import java.util.Objects;

import javax.annotation.Nonnull;

/**
 * Holds the library version
 */
public final class LibraryVersion extends LibraryVersionInfo {
  public final String libraryName;
  public final String version;

  /**
   * A null name or version throws a NullPointerException naming the field, so neither getter can
   * return null.
   */
  public LibraryVersion(String libraryName, String version) {
    if (libraryName == null) {
      throw new NullPointerException("Null libraryName");
    }
    this.libraryName = libraryName;
    if (version == null) {
      throw new NullPointerException("Null version");
    }
    this.version = version;
  }

  @Override
  @Nonnull
  public String getLibraryName() {
    return libraryName;
  }

  @Override
  @Nonnull
  public String getVersion() {
    return version;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Equal to any LibraryVersionInfo with the same name and version, not only to another
    // LibraryVersion.
    if (o instanceof LibraryVersionInfo) {
      LibraryVersionInfo that = (LibraryVersionInfo) o;
      return (this.libraryName.equals(that.getLibraryName()))
           && (this.version.equals(that.getVersion()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Mixes the two hashes with the multiplier 1000003, so the same two strings in the opposite
    // fields usually give a different hash.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= libraryName.hashCode();
    h$ *= 1000003;
    h$ ^= version.hashCode();
    return h$;
  }

  @Override
  public String toString() {
    return "LibraryVersion{" + "libraryName=" + libraryName + ", version=" + version + "}";
  }

}
