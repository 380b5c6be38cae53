/*
 * One font face that a driver offers: its face and family names, its metrics and its slot index.
 */
package unnamed;

public interface FontFontFamily4 {
    String getFaceName();

    String getFamilyName();

    FontMetrics getFontData();

    int getIndex();
}
