/*
 * Joins a base path and a file name into one resource path and opens it as a ResourceInputStream
 * or as a classpath stream.
 */
package unnamed;

import java.io.InputStream;

class ResourceLocator2 {
  private final String path;
  private final String fileName;

  ResourceLocator2(String p, String fn) {
    this.path = p;
    this.fileName = fn;
  }

  public String getFileName() {
    return this.fileName;
  }

  public String getFullPath() {
    return this.path + this.fileName;
  }

  /**
   * Returns null when opening fails; the exception is only logged.
   */
  public DataStream openFile() {
    ResourceInputStream fs = null;
    try {
      fs = new ResourceInputStream(getFullPath());
    } catch (ValidationException fe) {
      Logger2.logException(fe);
    }
    return fs;
  }

  public InputStream getInputStream() {
    // Null when no classpath resource has that path.
    return getClass().getResourceAsStream(getFullPath());
  }
}
