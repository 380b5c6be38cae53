/*
 * Reads one record of the bundled font-attribute file attrib.dat (the layout that FontAttributes
 * reads) into the font's SelectionState, which the EMF page writer's MetricsLoader pairs with the
 * offset of the same font's widths in metrics.dat.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public class AttribReader {

    /**
     * Reads the next record through FontAttributes: its names, alternate names, weight, units per em
     * and vertical metrics. At the end of the file the first read throws EOFException, which ends
     * the caller's list.
     */
    public static SelectionState read(InputStream in) throws IOException {
        FontInfo2 info = FontAttributes.read(in).getFontInfo();
        FontInfo3 face = info.getFontInfo();
        FontMetrics metrics = new FontMetrics();
        metrics.familyName = face.familyName;
        metrics.styleName = face.styleName;
        metrics.postScriptName = face.fontName;
        metrics.fullName = face.familyName;
        metrics.weight = face.weight;
        metrics.unitsPerEm = face.unitsPerEm;
        metrics.ascender = face.ascent;
        metrics.descender = face.descent;
        SelectionState font = new SelectionState();
        font.setMetrics(metrics);
        font.setAliases(info.getAltNames());
        return font;
    }
}
