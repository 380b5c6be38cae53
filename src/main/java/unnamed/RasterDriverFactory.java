package unnamed;

import java.io.IOException;

public interface RasterDriverFactory {
	/**
	 * The flag says whether colour output is wanted; implementations may ignore it.
	 */
	GraphicsWriter createDriver(boolean pIsColor) throws IOException;
}
