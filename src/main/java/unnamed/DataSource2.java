/*
 * Chooses a font reader for a stream: CffFont when it finds its header, FallbackFontSource
 * otherwise. getStream hands out the underlying stream rewound to its start.
 */
package unnamed;

public abstract class DataSource2
{
  protected DataStream source;

  public abstract String[] getStringTable();

  public abstract boolean hasHeader();

  public static DataSource2 createReader(DataStream stream, int[] subRs)
  {
    DataSource2 result = new CffFont(stream);
    if (!result.hasHeader())
    {
      result = new FallbackFontSource(stream, subRs);
    }
    return result;
  }

  public final DataStream getStream() {
    try {
      // A failed rewind is only logged, and the stream is returned at its current position.
      this.source.seek(0L, 0);
    } catch (FormatException2 e) {
      Logger2.logException(e);
    }
    return this.source;
  }
}
