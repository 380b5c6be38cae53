/*
 * When the element starts, stores the ra, rId, sheetId and ua attributes in fields, then hands the
 * start to ElementBase, which also receives every child.
 */
package unnamed;

import org.xml.sax.Attributes;

public class ExternalSheetElement extends ElementBase {
    public Long sheetId;
    /**
     * Primitive, so it stays 0 when rId is absent; the other fields stay null when their attribute
     * is missing.
     */
    public long relationId;
    public Boolean refreshAll;
    public Boolean updateAlways;

    public ExternalSheetElement(int code, int key) {
        super(code, key);
    }

    public void setSheetId(Long sheetId) {
        this.sheetId = sheetId;
    }

    @Override
    public void addChildElement(int index, int position, ChildElement3 value) {
        super.addChildElement(index, position, value);
    }

    public void setRelationId(long relationId) {
        this.relationId = relationId;
    }

    public void setRefreshAll(Boolean refreshAll) {
        this.refreshAll = refreshAll;
    }

    public void setUpdateAlways(Boolean updateAlways) {
        this.updateAlways = updateAlways;
    }

    @Override
    public void startElement(String uri, String element, String qName, Attributes attributes) {
        String refreshAllValue = attributes.getValue("ra");
        if (refreshAllValue != null) {
            setRefreshAll(BooleanParser.valueOf(refreshAllValue));
        }
        String relationIdValue = attributes.getValue("rId");
        if (relationIdValue != null) {
            // Long.parseLong throws NumberFormatException for a non-numeric rId. The exception
            // propagates before sheetId, ua and the base start are handled.
            setRelationId(Long.parseLong(relationIdValue));
        }
        String sheetIdValue = attributes.getValue("sheetId");
        if (sheetIdValue != null) {
            // sheetId is converted by the inherited getLong rather than Long.parseLong.
            setSheetId(getLong(sheetIdValue));
        }
        String updateAlwaysValue = attributes.getValue("ua");
        if (updateAlwaysValue != null) {
            setUpdateAlways(BooleanParser.valueOf(updateAlwaysValue));
        }
        super.startElement(uri, element, qName, attributes);
    }
}
