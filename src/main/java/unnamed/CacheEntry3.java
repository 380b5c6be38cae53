/*
 * Fixed record of a JobCallback source, a MIME type string, a data size and a string payload.
 * Nothing here checks that dataSize agrees with data.
 */
package unnamed;

public class CacheEntry3
{
    public final JobCallback source;

    public final String mimeType;

    public final long dataSize;

    public final String data;

    public CacheEntry3(final JobCallback source, final String mimeType, final long dataSize, final String data)
    {
        this.source = source;
        this.mimeType = mimeType;
        this.dataSize = dataSize;
        this.data = data;
    }

}
