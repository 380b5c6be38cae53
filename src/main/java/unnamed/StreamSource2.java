/*
 * Interface with a single method that returns an InputStream to read from.
 */
package unnamed;

import java.io.InputStream;

public interface StreamSource2 {

	InputStream openStream();
}
