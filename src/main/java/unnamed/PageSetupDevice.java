/*
 * Supplies the list of supported ids and, for each id, a GlyphEntry holding a PostScript
 * setpagedevice command and two rectangles sized from the paper dimensions that
 * Measure.getPaperSize returns.
 */
package unnamed;

public class PageSetupDevice extends Graphics2
{
    private static final short[] codes = new short[] { 1, 5, 9, 7, 4, 8, 12, 13, 11, 93, 70, 88, 14, 6, 20, 37, 28, 27 };

    @Override
    protected short[] supportedIds()
    {
        return codes;
    }

    @Override
    public final GlyphEntry createItem(short id)
    {
        GlyphEntry se = null;
        // Ids without paper dimensions give null.
        Dimensions paperSize = Measure.getPaperSize(id);
        if (paperSize != null)
        {
            double w = paperSize.getWidthAt(0);
            double h = paperSize.getHeightAt(0);
            // The first dimensions are scaled by 72 and rounded for the PageSize array; 8.5 by 11
            // gives [612 792].
            int wn = (int) Math.round(w * 72);
            int hn = (int) Math.round(h * 72);
            StringBuffer ps = new StringBuffer();
            ps.append("<</DeferredMediaSelection true /PageSize [").append(wn).append(' ').append(hn).append("] /ImagingBBox null>> setpagedevice\r\n");
            // The same size is scaled by 1200, the value passed to GlyphEntry, so 8.5 by 11 gives
            // 10200 and 13200; the second rectangle swaps width and height.
            int wr = (int) Math.round(w * 1200);
            int hr = (int) Math.round(h * 1200);
            se = new GlyphEntry(id, ps.toString(), 1200, makeRect(wr, hr, 200, 0xD8), makeRect(hr, wr, 0xD8, 200));
        }
        return se;
    }
}
