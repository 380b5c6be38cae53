package unnamed;

import java.io.InputStream;

/**
 * Konvarter stream through some layer
 */
public interface StreamFilter {
	/**
	 * Returns a stream that reads the given stream through this layer.
	 */
	public InputStream filter(InputStream inputstream);
}
