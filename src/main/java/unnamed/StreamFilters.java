/*
 * Routes every stream through one static StreamFilter; setFilter must be called before
 * filterStream.
 */
package unnamed;

import java.io.InputStream;

public abstract class StreamFilters {

	private static StreamFilter filter;
	
	public static InputStream filterStream(InputStream inputstream) {
		return filter.filter(inputstream);
	}

	public static void setFilter(StreamFilter streamfilter) {
		filter = streamfilter;
	}

}
