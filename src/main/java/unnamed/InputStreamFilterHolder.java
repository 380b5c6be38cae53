/*
 * Holds one process-wide stream filter, set statically, and applies it to wrap input streams.
 */
package unnamed;

import java.io.InputStream;

public abstract class InputStreamFilterHolder {
    private static StreamFilter filter;

    /**
     * setFilter must be called first; while the filter is null, this throws NullPointerException.
     */
    public static InputStream wrapStream(InputStream inputStream) {
        return filter.filter(inputStream);
    }

    public static void setFilter(StreamFilter streamFilter) {
        filter = streamFilter;
    }
}
