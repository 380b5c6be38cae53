/*
 * Source of LoadedContent that is produced by one flag-taking load call, which may fail with
 * IOException.
 */
package unnamed;

import java.io.IOException;

public abstract interface ContentLoader
{
  public abstract LoadedContent load(boolean flag)
    throws IOException;
}
