/*
 * The spreadsheet colour tables: the indexed colours of a workbook without its own palette (0-63,
 * 64 automatic foreground, 65 automatic background), as 0xRRGGBB from the table that
 * XlsSheetConverter packs as 0xBBGGRR, and the default theme colours by theme index.
 */
package unnamed;

public class ColorTable2 {
    public static final int[] indexedColors = new int[66];
    public static final int[] palette = indexedColors;
    public static final int[] defaultColors = indexedColors;
    /** lt1, dk1, lt2, dk2, accent1-6, hlink, folHlink of the default Office theme. */
    public static final int[] themeColors = {
        0xFFFFFF, 0x000000, 0xEEECE1, 0x1F497D, 0x4F81BD, 0xC0504D,
        0x9BBB59, 0x8064A2, 0x4BACC6, 0xF79646, 0x0000FF, 0x800080
    };

    static {
        for (int i = 0; i < indexedColors.length; i++) {
            int bgr = XlsSheetConverter.colorIndexToRgb(i);
            indexedColors[i] = ((bgr & 0xFF) << 16) | (bgr & 0xFF00) | ((bgr >> 16) & 0xFF);
        }
        indexedColors[64] = 0x000000;
        indexedColors[65] = 0xFFFFFF;
    }
}
