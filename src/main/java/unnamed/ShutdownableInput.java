package unnamed;

import java.io.IOException;

public interface ShutdownableInput extends StreamEndpoint {
	/**
	 * Indicates that the application
	 * will not read from this input stream anymore.
	 *
	 * @throws java.io.IOException on failure
	 */
	void shutdownInput() throws IOException;
}
