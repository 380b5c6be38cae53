/*
 * Holds one public, mutable size count in bytes.
 */
package unnamed;

public class CacheRecord {
    public long sizeBytes;
}
