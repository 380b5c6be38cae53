/*
 * Holds an animation element read from XML. startElement copies the by, calcmode, from, to and
 * valueType attributes into fields, turning calcmode and valueType into enum values through their
 * fromValue methods, and then passes the attributes on to the superclass. attachChild later
 * receives the built children. In namespace 24, ids 1874 and 406 are stored as the target and the
 * timing spec, and every other child goes to the superclass handler.
 */
package unnamed;

import org.xml.sax.Attributes;

public class AnimateElement extends XmlElement3 {

    public ListContainer target;

    public CalcMode calcMode;

    public DataTransformElement timingSpec;

    public ValueKind3 valueType;

    public String by;

    public String from;

    public String to;

    public AnimateElement(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }

    @Override
    public void attachChild(int namespaceId, int elementId, ChildElement3 child) {
        switch(namespaceId) {
            case 24:
                // The labeled block lets the two recognised ids jump past the fallback call. As a
                // result, only unmatched ids in namespace 24 reach super.attachChild.
                handled : {
                    switch(elementId) {
                        case 1874:
                            // The cast throws ClassCastException if the child built for this id is
                            // not a ListContainer.
                            this.setTarget((ListContainer)child);
                            break handled;
                        case 406:
                            // As with the target, a child of another type fails this cast with
                            // ClassCastException.
                            this.setTimingSpec((DataTransformElement)child);
                            break handled;
                    }
                    super.attachChild(namespaceId, elementId, child);
                }
                break;
            default:
                super.attachChild(namespaceId, elementId, child);
        }
    }

    public void setTarget(ListContainer target) {
        this.target = target;
    }

    public void setCalcMode(CalcMode calcMode) {
        this.calcMode = calcMode;
    }

    public void setTimingSpec(DataTransformElement timingSpec) {
        this.timingSpec = timingSpec;
    }

    public void setValueType(ValueKind3 valueType) {
        this.valueType = valueType;
    }

    public void setBy(String by) {
        this.by = by;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setTo(String to) {
        this.to = to;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        String value;
        // Each field is set only when its attribute is present, so an absent attribute leaves the
        // field with its earlier value, which is null for a new element.
        if ((value = attributes.getValue("by")) != null) {
            this.setBy(value);
        }
        if ((value = attributes.getValue("calcmode")) != null) {
            this.setCalcMode(CalcMode.fromValue(value));
        }
        if ((value = attributes.getValue("from")) != null) {
            this.setFrom(value);
        }
        if ((value = attributes.getValue("to")) != null) {
            this.setTo(value);
        }
        if ((value = attributes.getValue("valueType")) != null) {
            this.setValueType(ValueKind3.fromValue(value));
        }
        // The superclass sees the start tag only after all five fields have been filled.
        super.startElement(uri, localName, qName, attributes);
    }

}
