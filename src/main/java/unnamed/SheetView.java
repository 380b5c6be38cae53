/*
 * Collects a sheet view's selection state from one start tag. startElement stores the active cell
 * text, its numeric id and the pane, and splits sqref into separate references. Attributes are
 * stored before ElementBase runs its own start handling. Absent attributes leave the object fields
 * null.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class SheetView extends ElementBase {

    public String activeCell;
    public Long activeCellId;
    public CornerPosition pane;
    /**
     * Raw list of String references, null until the first addSqref. Each sqref attribute processed
     * appends to it rather than replacing it.
     */
    public List sqrefs;

    public SheetView(final int version, final int id) {
        super(version, id);
    }

    public void setActiveCellId(final Long activeCellId) {
        this.activeCellId = activeCellId;
    }

    public void setActiveCell(final String activeCell) {
        this.activeCell = activeCell;
    }

    @Override
    public void attachChild(final int version, final int id, final ChildElement3 e) {
        super.attachChild(version, id, e);
    }

    public void setPane(final CornerPosition cornerPosition) {
        this.pane = cornerPosition;
    }

    public void addSqref(final String sqref) {
        if (sqrefs == null) {
            sqrefs = new ArrayList();
        }
        sqrefs.add(sqref);
    }

    @Override
    public void startElement(final String uri, String localName, String qName,
                             Attributes attributes) {
        String val = attributes.getValue("activeCell");
        if (val != null) {
            setActiveCell(val);
        }
        val = attributes.getValue("activeCellId");
        if (val != null) {
            setActiveCellId(getLong(val));
        }
        val = attributes.getValue("pane");
        if (val != null) {
            // CornerPosition.fromString performs the conversion. activeCellId goes through
            // ElementBase's getLong.
            setPane(CornerPosition.fromString(val));
        }
        val = attributes.getValue("sqref");
        if (val != null) {
            parseSqref(val);
        }
        super.startElement(uri, localName, qName, attributes);
    }

    // splits the reference list on commas and whitespace
    public void parseSqref(final String txt) {
        String[] tmp = txt.split("([,]|\\s)+");
        for (int i = 0; i < tmp.length; i++) {
            addSqref(tmp[i]);

        }
    }
}
