/*
 * Holds one rule element filled by SAX-style parsing. startElement reads the optional action and
 * dxfId attributes before handing on to XmlElement3. attachChild keeps two child records in
 * context 28, storing them as the dxf style and fill format, and every other child goes to the
 * superclass.
 */
package unnamed;

import org.xml.sax.Attributes;

public class ConditionalFormattingRule extends XmlElement3 {


    public PivotFieldElement2 fillFormat;
    public ToolKind action;
    public ItemListElement18 dxfStyle;
    public Long dxfId;

    public ConditionalFormattingRule(int context, int id) {
        super(context, id);
    }

    @Override
    public void attachChild(int i, int j, ChildElement3 record) {
        // Only context 28 is checked here. Ids 824 and 1424 return early so the superclass never
        // sees those children, and any other pair falls through.
        if(i == 28) {
            switch(j) {
            case 824:
                setDxfStyle((ItemListElement18)record);
                return;
            case 1424:
                setFillFormat((PivotFieldElement2)record);
                return;
            default:
                break;
            }
        }
        super.attachChild(i, j, record);
    }

    public void setAction(ToolKind action) {
        this.action = action;
    }

    public void setDxfStyle(ItemListElement18 dxfStyle) {
        this.dxfStyle = dxfStyle;
    }

    public void setFillFormat(PivotFieldElement2 fillFormat) {
        this.fillFormat = fillFormat;
    }

    public void setDxfId(Long dxfId) {
        this.dxfId = dxfId;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        String actionValue = attributes.getValue("action");
        if(actionValue != null)
            setAction(ToolKind.fromValue(actionValue));
        String dxfIdValue = attributes.getValue("dxfId");
        // getLong is inherited, and an absent dxfId leaves the boxed field as it was rather than
        // setting zero.
        if(dxfIdValue != null)
            setDxfId(getLong(dxfIdValue));
        super.startElement(uri, localName, qName, attributes);
    }

}
