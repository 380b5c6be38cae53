/*
 * Declares resolution of a zip URL to a File and of an entry URL to an ImageCodec, plus property
 * and state queries.
 */
package unnamed;

import java.io.File;

public interface PathResolver {
  File resolveFile(String zipUrl);

  ImageCodec resolveEntry(String entryUrl);

  String getProperty(String key);

  boolean isAvailable();

  boolean next();
}
