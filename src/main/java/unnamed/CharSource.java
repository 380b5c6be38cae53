/*
 * Per-character queries for matching, delimiters and widths, plus flags, options, a lookup table
 * and readiness.
 */
package unnamed;

public interface CharSource
{
    public boolean matchesAt(char c, String vstr);

    public boolean isDelimiter(char c);

    public float getWidth(char c);

    public short getFlags();

    public CharMap2 getOptions();

    public short[] getTable();

    public int getCount();

    public boolean isReady();
}
