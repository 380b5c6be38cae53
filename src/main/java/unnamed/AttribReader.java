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
     * Reads the next record: its names, alternate names, weight, units per em and vertical metrics. At
     * the end of the file the first read throws EOFException, which ends the caller's list.
     */
    public static SelectionState read(InputStream in) throws IOException {
        DataReader reader = new DataReader(in);
        FontMetrics metrics = new FontMetrics();
        metrics.familyName = reader.readString();
        metrics.styleName = reader.readString();
        metrics.postScriptName = reader.readString();
        metrics.fullName = metrics.familyName;
        String[] altNames = reader.readOptionalStringArray();
        metrics.weight = reader.readShort();
        reader.readByte(); // character set
        reader.readByte(); // pitch and family
        reader.readShort(); // style flags
        metrics.unitsPerEm = reader.readUnsignedShort();
        metrics.ascender = reader.readShort();
        metrics.descender = reader.readShort();
        SelectionState font = new SelectionState();
        font.setMetrics(metrics);
        font.setAliases(altNames);
        return font;
    }
}
