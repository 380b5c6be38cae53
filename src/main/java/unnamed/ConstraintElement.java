/*
 * Models an XML element whose attributes fill typed public fields and which keeps one child
 * element list. startElement converts each attribute it finds and then hands on to the superclass.
 * attachChild routes the page 4, code 824 child into the child field, and every other child goes
 * to the superclass.
 */
package unnamed;

import org.xml.sax.Attributes;

public class ConstraintElement extends XmlElement3 {
    public ChildListElement child;
    public AxisSelector relation;
    public ConstraintType type;
    public NodeTestType ptType;
    public Double val;
    public String forName;
    public Double fact;
    public Double max;

    public ConstraintElement(int idBase, int nameId) {
        super(idBase, nameId);
    }

    /**
     * A code of 824 on any page other than 4 leaves the switch through break and reaches the
     * superclass like any unmatched code.
     */
    public void attachChild(int page, int code, ChildElement3 element) {
        switch (code) {
            case 824:
                if (page == 4) {
                    setChild((ChildListElement) element);
                    return;
                }
                break;
        }
        super.attachChild(page, code, element);
    }

    public void setChild(ChildListElement aChild) {
        child = aChild;
    }

    public void setRelation(AxisSelector aRelation) {
        relation = aRelation;
    }

    public void setType(ConstraintType aType) {
        type = aType;
    }

    public void setPtType(NodeTestType aPtType) {
        ptType = aPtType;
    }

    public void setVal(Double aVal) {
        val = aVal;
    }

    public void setForName(String aForName) {
        forName = aForName;
    }

    /**
     * A missing attribute leaves its field unchanged, so fields stay null until their attribute
     * appears. The for attribute is stored in relation, not in forName, which has an attribute of
     * its own.
     */
    public void startElement(String uri, String name, String qName, Attributes atts) {
        String stringValue;

        stringValue = atts.getValue("for");
        if (stringValue != null) {
            setRelation(AxisSelector.fromValue(stringValue));
        }
        stringValue = atts.getValue("fact");
        if (stringValue != null) {
            setFact(parseDoubleObject(stringValue));
        }

        stringValue = atts.getValue("forName");
        if (stringValue != null) {
            setForName(stringValue);
        }

        stringValue = atts.getValue("max");
        if (stringValue != null) {
            setMax(parseDoubleObject(stringValue));
        }

        stringValue = atts.getValue("ptType");
        if (stringValue != null) {
            setPtType(NodeTestType.fromValue(stringValue));
        }

        stringValue = atts.getValue("type");
        if (stringValue != null) {
            setType(ConstraintType.fromValue(stringValue));
        }

        stringValue = atts.getValue("val");
        if (stringValue != null) {
            setVal(parseDoubleObject(stringValue));
        }

        // The superclass sees the element only after all seven attributes have been stored.
        super.startElement(uri, name, qName, atts);

    }

    public void setFact(Double aFact) {
        fact = aFact;
    }

    public void setMax(Double aMax) {
        max = aMax;
    }
}
