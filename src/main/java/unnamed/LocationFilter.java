/*
 * Adds to StreamWriter a test that accepts or rejects a FontStyle.
 */
package unnamed;

public interface LocationFilter
    extends StreamWriter
{
    public abstract boolean accept(FontStyle style);
}
