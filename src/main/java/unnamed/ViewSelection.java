/*
 * Holds a selection element's settings as read from SAX events. startElement copies each attribute
 * that is present into a matching nullable field, converting numbers with getLong and enums and
 * booleans with their own parsers, then hands the attributes to XmlElement3. attachChild stores a
 * namespace 28, type 1424 child as field and forwards every other child to the superclass.
 */
package unnamed;

import org.xml.sax.Attributes;

public class ViewSelection extends XmlElement3 {
    /**
     * Set only by attachChild; it stays null if no matching child was attached.
     */
    public PivotFieldElement2 field;

    public ViewSelection(int namespace, int type) {
        super(namespace, type);
    }

    /**
     * Each wrapper-typed field stays null when its attribute is absent, so null means "not given",
     * which is different from 0 or false.
     */
    public Long start;

    public void setStart(Long start) {
        this.start = start;
    }

    public Long max;

    public void setMax(Long max) {
        this.max = max;
    }

    public Long activeCol;

    public void setActiveCol(Long activeCol) {
        this.activeCol = activeCol;
    }

    public Long min;

    public void setMin(Long min) {
        this.min = min;
    }

    public Long activeRow;

    public void setActiveRow(Long activeRow) {
        this.activeRow = activeRow;
    }

    public Long click;

    public void setClick(Long click) {
        this.click = click;
    }

    public Long previousCol;

    public void setPreviousCol(Long previousCol) {
        this.previousCol = previousCol;
    }

    public Long previousRow;

    public void setPreviousRow(Long previousRow) {
        this.previousRow = previousRow;
    }

    @Override
    public void attachChild(int namespaceId, int type, ChildElement3 element) {
        // Another type in namespace 28 breaks out to the superclass, as any other namespace does.
        // A type 1424 element that is not a PivotFieldElement2 throws ClassCastException.
        switch (namespaceId) {
        case 28:
            switch (type) {
            case 1424:
                setField((PivotFieldElement2) element);
                return;
            }
            break;
        }
        super.attachChild(namespaceId, type, element);
    }

    public AxisKind axis;

    public void setAxis(AxisKind axis) {
        this.axis = axis;
    }

    public Long count;

    public void setCount(Long count) {
        this.count = count;
    }

    public void setField(PivotFieldElement2 field) {
        this.field = field;
    }

    public Corner2 pane;

    public void setPane(Corner2 pane) {
        this.pane = pane;
    }

    public Boolean data;

    public void setData(Boolean data) {
        this.data = data;
    }

    public Boolean extendable;

    public void setExtendable(Boolean extendable) {
        this.extendable = extendable;
    }

    public Boolean label;

    public void setLabel(Boolean label) {
        this.label = label;
    }

    public Boolean showHeader;

    public void setShowHeader(Boolean showHeader) {
        this.showHeader = showHeader;
    }

    public Long dimension;

    public void setDimension(Long dimension) {
        this.dimension = dimension;
    }

    public String id;

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public void startElement(String uri, String localName, String name, Attributes attributes) {
        // Attributes are read in alphabetical order. Each is looked up by qualified name and set
        // only when present, so an absent attribute leaves its field unchanged.
        String tmp;
        tmp = attributes.getValue("activeCol");
        if (tmp != null)
            setActiveCol(getLong(tmp));
        tmp = attributes.getValue("activeRow");
        if (tmp != null)
            setActiveRow(getLong(tmp));
        tmp = attributes.getValue("axis");
        if (tmp != null)
            setAxis(AxisKind.fromString(tmp));
        tmp = attributes.getValue("click");
        if (tmp != null)
            setClick(getLong(tmp));
        tmp = attributes.getValue("count");
        if (tmp != null)
            setCount(getLong(tmp));
        tmp = attributes.getValue("data");
        if (tmp != null)
            setData(BooleanParser.valueOf(tmp));
        tmp = attributes.getValue("dimension");
        if (tmp != null)
            setDimension(getLong(tmp));
        tmp = attributes.getValue("extendable");
        if (tmp != null)
            setExtendable(BooleanParser.valueOf(tmp));
        // Unlike the rest, id is looked up by namespace URI and local name, so it matches under
        // whatever prefix the document binds to that URI.
        tmp = attributes.getValue("http://schemas.openxmlformats.org/officeDocument/2006/relationships", "id");
        if (tmp != null)
            setId(tmp);
        tmp = attributes.getValue("label");
        if (tmp != null)
            setLabel(BooleanParser.valueOf(tmp));
        tmp = attributes.getValue("max");
        if (tmp != null)
            setMax(getLong(tmp));
        tmp = attributes.getValue("min");
        if (tmp != null)
            setMin(getLong(tmp));
        tmp = attributes.getValue("pane");
        if (tmp != null)
            setPane(Corner2.fromValue(tmp));
        tmp = attributes.getValue("previousCol");
        if (tmp != null)
            setPreviousCol(getLong(tmp));
        tmp = attributes.getValue("previousRow");
        if (tmp != null)
            setPreviousRow(getLong(tmp));
        tmp = attributes.getValue("showHeader");
        if (tmp != null)
            setShowHeader(BooleanParser.valueOf(tmp));
        tmp = attributes.getValue("start");
        if (tmp != null)
            setStart(getLong(tmp));
        // The superclass runs last, after every field has been set from the attributes.
        super.startElement(uri, localName, name, attributes);
    }
}
