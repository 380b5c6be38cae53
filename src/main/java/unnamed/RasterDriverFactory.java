package unnamed;

import java.io.IOException;

public interface RasterDriverFactory {
	/**
	 * The flag says whether colour output is wanted; implementations may ignore it. As in
	 * BaseDriverFactory, the driver's type depends on the format family and each factory narrows it.
	 */
	Object createDriver(boolean pIsColor) throws IOException;
}
