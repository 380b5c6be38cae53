/*
 * Collects a layout condition from one XML element: startElement copies eleven attributes into
 * public fields through their setters, converting enum and numeric ones on the way. attachChild
 * keeps one nested child and hands every other child to ElementBase. Attribute fields are filled
 * before the superclass sees the element, and each field stays null until its attribute or child
 * appears.
 */
package unnamed;

import org.xml.sax.Attributes;

/**
 * An {@link ConditionElement} holds the attributes of a condition and its child element.
 */
public class ConditionElement extends ElementBase {
    /**
     * Constructs an {@link ConditionElement} object.
     */
    public ConditionElement(int level, int id) {
        super(level, id);
    }

    /**
     * Null until attachChild receives table 4, token 824; a second such child replaces the first.
     */
    public ElementHolder child;

    public void setChild(ElementHolder value) {
        this.child = value;
    }

    /**
     * Processes a given child element.
     * <p>
     * If it is not handled here, then it is given to the super class for assimilation.
     */
    @Override
    public void attachChild(int tableID, int tokenID, ChildElement3 child) {
        // Table 4, token 824 is stored as the child, replacing any earlier one, and is not passed
        // to the superclass. The cast throws if it is not a ElementHolder. Every other pair goes
        // to the superclass.
        switch (tableID) {
            case 4:
                switch (tokenID) {
                    case 824:
                        setChild((ElementHolder) child);
                        return;
                    default: // do nothing
                }
                break;
            default: // do nothing
        }
        super.attachChild(tableID, tokenID, child);
    }

    /**
     * Field names do not all match attribute names: the for attribute lands in forTarget through
     * setFor, while refFor holds the refFor attribute.
     */
    public Scope refFor;
    public String forName;
    public Scope forTarget;
    public ConstraintType type;
    public String refForName;
    public ComparisonOp operator;
    public PointType refPtType;
    public ConstraintType refType;
    /**
     * Boxed, so null marks an absent fact or val attribute and stays distinct from a parsed 0.0.
     */
    public Double fact;
    public PointType ptType;
    public Double val;

    public void setFor(Scope value) {
        this.forTarget = value;
    }

    public void setForName(String value) {
        this.forName = value;
    }

    public void setType(ConstraintType value) {
        this.type = value;
    }

    public void setRefForName(String value) {
        this.refForName = value;
    }

    public void setOperator(ComparisonOp value) {
        this.operator = value;
    }

    public void setRefType(ConstraintType value) {
        this.refType = value;
    }

    public void setRefFor(Scope value) {
        this.refFor = value;
    }

    public void setRefPtType(PointType value) {
        this.refPtType = value;
    }

    public void setFact(Double value) {
        this.fact = value;
    }

    public void setPtType(PointType value) {
        this.ptType = value;
    }

    public void setVal(Double value) {
        this.val = value;
    }

    /**
     * Each attribute is looked up by its qualified name with no namespace, so a prefixed attribute
     * is not matched. An absent attribute leaves its field as it was, so a second call only
     * overwrites what it carries. Enum attributes go through each type's fromValue and numbers
     * through parseDoubleObject; an exception from any of them ends the method before
     * super.startElement runs.
     */
    @Override
    public void startElement(String uri, String local, String qname, Attributes attributes) {
        {
            String val = attributes.getValue("for");
            if (val != null) {
                setFor(Scope.fromValue(val));
            }
        }
        {
            String val = attributes.getValue("fact");
            if (val != null) {
                setFact(parseDoubleObject(val));
            }
        }
        {
            String val = attributes.getValue("forName");
            if (val != null) {
                setForName(val);
            }
        }
        {
            String val = attributes.getValue("op");
            if (val != null) {
                setOperator(ComparisonOp.fromValue(val));
            }
        }
        {
            String val = attributes.getValue("ptType");
            if (val != null) {
                setPtType(PointType.fromValue(val));
            }
        }
        {
            String val = attributes.getValue("refFor");
            if (val != null) {
                setRefFor(Scope.fromValue(val));
            }
        }
        {
            String val = attributes.getValue("refForName");
            if (val != null) {
                setRefForName(val);
            }
        }
        {
            String val = attributes.getValue("refPtType");
            if (val != null) {
                setRefPtType(PointType.fromValue(val));
            }
        }
        {
            String val = attributes.getValue("refType");
            if (val != null) {
                setRefType(ConstraintType.fromValue(val));
            }
        }
        {
            String val = attributes.getValue("type");
            if (val != null) {
                setType(ConstraintType.fromValue(val));
            }
        }
        {
            String val = attributes.getValue("val");
            if (val != null) {
                setVal(parseDoubleObject(val));
            }
        }
        // Reached only once all eleven attributes have been read and stored.
        super.startElement(uri, local, qname, attributes);
    }

}
