/*
 * Adds to StreamWriter a test that accepts or rejects a SkewSettings.
 */
package unnamed;

public interface LocationFilter
    extends StreamWriter
{
    public abstract boolean accept(SkewSettings style);
}
