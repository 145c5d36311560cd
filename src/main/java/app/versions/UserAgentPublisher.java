/*
 * Produces a user agent string of name/version pairs. The set given at construction is formatted
 * once, and the provider's current library versions are appended on each call.
 */
package app.versions;

import java.util.Iterator;
import java.util.Set;

/**
 * Publisher of the combined library version information.
 */
public class UserAgentPublisher implements UserAgentSource {

  public final String userAgent;
  public final ConfigHelper provider;

  public UserAgentPublisher(
      Set<LibraryVersionInfo> versions,
      ConfigHelper provider) {
    this.userAgent = formatVersions(versions);
    this.provider = provider;
  }

  /**
   * Joins entries as name/version, separated by single spaces, in the set's iteration order; e.g.
   * a/1 and b/2 give "a/1 b/2", and an empty set gives "".
   */
  public static String formatVersions(Set<LibraryVersionInfo> versions) {
    StringBuilder sb = new StringBuilder();
    Iterator<LibraryVersionInfo> iter = versions.iterator();
    while (iter.hasNext()) {
      LibraryVersionInfo info = iter.next();
      sb.append(info.getLibraryName()).append('/').append(info.getVersion());
      if (iter.hasNext()) {
        sb.append(' ');
      }
    }
    return sb.toString();
  }

  @Override
  public String getUserAgent() {
    // With no provider versions the fixed string is returned alone; otherwise, e.g., "a/1" plus a
    // provider entry c/3 gives "a/1 c/3".
    if (this.provider.getLibraryVersions().isEmpty()) {
      return this.userAgent;
    }
    return this.userAgent + ' ' + formatVersions(this.provider.getLibraryVersions());
  }
}
