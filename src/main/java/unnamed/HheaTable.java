/*
 * The TrueType 'hhea' table: the font's horizontal header, with its version as a 16.16 value,
 * its vertical metrics and the number of horizontal metrics in 'hmtx'.
 */
package unnamed;

public class HheaTable {
    public float version;
    public short ascender;
    public short descender;
    public short lineGap;
    public int advanceWidthMax;
    public short minLeftSideBearing;
    public short minRightSideBearing;
    public short xMaxExtent;
    public short caretSlopeRise;
    public short caretSlopeRun;
    public short caretOffset;
    public short reserved1;
    public short reserved2;
    public short reserved3;
    public short reserved4;
    public short metricDataFormat;
    public int numberOfHMetrics;
}
