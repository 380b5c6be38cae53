/*
 * Declares one method that returns an InputStream for an int argument.
 */
package unnamed;

import java.io.InputStream;

public interface StreamProvider
{
    public abstract InputStream openStream(int i);
}
