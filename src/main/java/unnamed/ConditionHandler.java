/*
 * Gathers the attributes of one XML element into public fields while it is parsed through SAX,
 * turning each known attribute into an enum constant, a Double or a String. startElement checks
 * every attribute; absent ones leave their fields unchanged, and control then passes to the
 * parent. attachChild keeps one kind of child element in ptMod and sends every other child on to
 * the parent class.
 */
package unnamed;

import org.xml.sax.Attributes;

public class ConditionHandler
        extends XmlElement3 {
    /**
     * Each field comes from one attribute in startElement: operator from op, factorFor from for,
     * typeFor from type, ptTypeFor from ptType, factValue from fact, value from val, and the ref
     * fields from refFor, refForName, refPtType and refType.
     */
    public Comparison operator;
    public String refForName;
    public ConstraintType typeFor;
    public String forName;
    public AxisSelector refFor;
    public ConstraintType refType;
    public Double factValue;
    public NodeTestType ptTypeFor;
    /**
     * ptMod is never set from an attribute; only attachChild fills it.
     */
    public ChildListElement ptMod;
    public NodeTestType refPtType;
    public Double value;
    public AxisSelector factorFor;

    public void setRefForName(String r) {
        refForName = r;
    }

    public ConditionHandler(int element_id, int elt_type) {
        super(element_id, elt_type);
    }

    public void setValue(Double v) {
        value = v;
    }

    public void setForName(String f) {
        forName = f;
    }

    public void setFactorFor(AxisSelector f) {
        factorFor = f;
    }

    public void setTypeFor(ConstraintType f) {
        typeFor = f;
    }

    public void setOperator(Comparison o) {
        operator = o;
    }

    public void setFactValue(Double f) {
        factValue = f;
    }

    public void setPtTypeFor(NodeTestType p) {
        ptTypeFor = p;
    }

    public void setRefFor(AxisSelector r) {
        refFor = r;
    }

    public void setRefType(ConstraintType r) {
        refType = r;
    }

    @Override
    public void attachChild(int element_id, int elt_type, ChildElement3 model) {
        // Only the pair namespace 4 and type 824 is kept here, and the inner return skips the
        // parent call, so that child is not also attached there. Any other pair breaks out and
        // falls through to super.
        switch (element_id) {
            case 4:
                switch (elt_type) {
                    case 824:
                        setPtMod((ChildListElement) model);
                        return;

                }
                break;

        }
        super.attachChild(element_id, elt_type, model);
    }

    public void setPtMod(ChildListElement model) {
        ptMod = model;
    }

    public void setRefPtType(NodeTestType p) {
        refPtType = p;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {


        // Attributes.getValue with one argument looks up by qualified name, so the plain names
        // used here match only unprefixed attributes.
        String kfor = attributes.getValue("for");
        if (kfor != null) {
            setFactorFor(AxisSelector.fromValue(kfor));
        }

        String kfact = attributes.getValue("fact");
        if (kfact != null) {
            setFactValue(parseDoubleObject(kfact));
        }

        String kforName = attributes.getValue("forName");
        if (kforName != null) {
            setForName(kforName);
        }

        String kop = attributes.getValue("op");
        if (kop != null) {
            setOperator(Comparison.fromValue(kop));
        }

        String kptType = attributes.getValue("ptType");
        if (kptType != null) {
            setPtTypeFor(NodeTestType.fromValue(kptType));
        }

        String krefFor = attributes.getValue("refFor");
        if (krefFor != null) {
            setRefFor(AxisSelector.fromValue(krefFor));
        }

        String krefForName = attributes.getValue("refForName");
        if (krefForName != null) {
            setRefForName(krefForName);
        }

        String krefPtType = attributes.getValue("refPtType");
        if (krefPtType != null) {
            setRefPtType(NodeTestType.fromValue(krefPtType));
        }

        String krefType = attributes.getValue("refType");
        if (krefType != null) {
            setRefType(ConstraintType.fromValue(krefType));
        }

        String ktype = attributes.getValue("type");
        if (ktype != null) {
            setTypeFor(ConstraintType.fromValue(ktype));
        }

        String kval = attributes.getValue("val");
        if (kval != null) {
            setValue(parseDoubleObject(kval));
        }

        // The parent runs last, after every field has been filled from this element's attributes.
        super.startElement(uri, localName, qName, attributes);
    }
}
