/*
 * Reads the optional attributes maxVal, maxValIso, type, val and valIso of a SAX element into
 * numeric, date-time and type fields, then hands the element to the base class. Attributes that
 * are absent leave their fields null, so callers must treat null as unset.
 */
package unnamed;

import org.xml.sax.Attributes;

public class ValueRangeElement extends ElementBase {

    public Double value;
    public Double maxValue;
    public ElementBase maxValueIso;
    public DateRangeKind type;
    public ElementBase valueIso;

    public ValueRangeElement(int i, int i2) {
        super(i, i2);
    }

    @Override
    public void attachChild(int i, int i2, ChildElement3 object) {
        super.attachChild(i, i2, object);
    }

    public void setType(DateRangeKind type) {
        this.type = type;
    }

    public void setMaxValueIso(ElementBase maxValueIso) {
        this.maxValueIso = maxValueIso;
    }

    public void setMaxValue(Double value) {
        this.maxValue = value;
    }

    public void setValueIso(ElementBase valueIso) {
        this.valueIso = valueIso;
    }

    public void setValue(Double value) {
        this.value = value;
    }

    @Override
    public void startElement(String string, String string1, String string2, Attributes atrbts) {
        // Each attribute is looked up by its plain name, and only a present value replaces the
        // field.
        String object = atrbts.getValue("maxVal");
        if (object != null) {
            setMaxValue(parseDoubleObject(object));
        }
        object = atrbts.getValue("maxValIso");
        if (object != null) {
            setMaxValueIso(new ElementBase(object));
        }
        object = atrbts.getValue("type");
        if (object != null) {
            setType(DateRangeKind.fromValue(object));
        }
        object = atrbts.getValue("val");
        if (object != null) {
            setValue(parseDoubleObject(object));
        }
        object = atrbts.getValue("valIso");
        if (object != null) {
            setValueIso(new ElementBase(object));
        }

        // The base startElement runs after the fields are set, so anything it triggers already
        // sees the parsed values.
        super.startElement(string, string1, string2, atrbts);
    }
}
