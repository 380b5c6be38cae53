/*
 * Keeps a list of cached file paths and deletes every listed file on dispose. A failed deletion or
 * a security error is only logged and never stops the loop, so the remaining files are still
 * tried.
 */
package unnamed;

import java.io.File;
import java.util.Iterator;
import java.util.Vector;

public class FileCache
{
  public FileCache()
  {
    m_size = 0;
    m_cachedFiles = new Vector(128);
  }

  public void dispose()
  {
    for (Iterator i = m_cachedFiles.iterator(); i.hasNext();) {
      // Each entry must be a String path, or the cast fails.
      String filename = (String)i.next();
      try {
        File f = new File(filename);
        if (!f.delete() && Logger2.isInfoEnabled()) {
          Logger2.logInfo(new StringBuffer("Error deleting cached file ").append(filename).toString());
        }
      } catch (SecurityException e) {
        if (Logger2.isInfoEnabled()) {
          Logger2.logErrorWithException(new StringBuffer("Security error removing cached file ").append(filename).toString(), e);
        }
      }
    }
  }

  private Vector m_cachedFiles;
  private int m_size;
}
