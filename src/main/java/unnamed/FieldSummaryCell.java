/*
 * Parses the summary attributes of one element into nullable fields and keeps six kinds of
 * namespace 28 child in one list. startElement converts each attribute that is present: booleans
 * through BoolValue, count through getLong, the two numeric bounds through parseDoubleObject, and
 * the two dates wrapped in TextElement3. It then lets ElementBase continue. createChild supplies
 * concrete types for three of the child ids, and onChildElement appends all six ids to children in
 * document order. Everything else goes to the base class.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class FieldSummaryCell extends ElementBase {

    /**
     * Each Boolean stays null when its attribute is absent, so null means unspecified rather than
     * false.
     */
    public Boolean containsBlank;

    public Boolean containsInteger;

    public Boolean containsSemiMixedTypes;

    public Boolean containsNonDate;

    /**
     * Holds the minDate attribute text wrapped in a TextElement3.
     */
    public TextElement3 minDate;

    public Boolean containsNumber;

    public Boolean longText;

    public Long count;

    public TextElement3 maxDate;

    /**
     * Numeric bounds stay null unless their attribute was present.
     */
    public Double maxValue;

    public Boolean containsString;

    public Boolean containsDate;

    public Boolean containsMixedTypes;

    public Double minValue;

    /**
     * Raw list created on the first child, so it stays null when none of the six ids arrived.
     */
    public List children;

    public FieldSummaryCell(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }

    /**
     * Setters only store the value; any value, including null, is accepted.
     */
    public void setContainsBlank(Boolean containsBlank) {
        this.containsBlank = containsBlank;
    }

    public void setContainsDate(Boolean containsDate) {
        this.containsDate = containsDate;
    }

    public void setContainsInteger(Boolean containsInteger) {
        this.containsInteger = containsInteger;
    }

    public void setContainsMixedTypes(Boolean containsMixedTypes){
        this.containsMixedTypes = containsMixedTypes;
    }

    public void setContainsNonDate(Boolean containsNonDate) {
        this.containsNonDate = containsNonDate;
    }

    public void setContainsNumber(Boolean containsNumber) {
        this.containsNumber = containsNumber;
    }

    public void setContainsSemiMixedTypes(Boolean containsSemiMixedTypes) {
        this.containsSemiMixedTypes = containsSemiMixedTypes;
    }

    public void setContainsString(Boolean containsString) {
        this.containsString = containsString;
    }

    public void setLongText(Boolean longText) {
        this.longText = longText;
    }

    @Override
    public void attachChild(int namespaceId, int elementId, ChildElement3 element) {
        switch(namespaceId) {
            case 28:
                switch (elementId) {
                    // All six ids are handled the same way. The cast to ElementBase requires that
                    // whatever createChild or the base class built for each id extends
                    // ElementBase.
                    case 1603:
                        this.addChild((ElementBase) element);
                        return;
                    case 1254:
                        this.addChild((ElementBase) element);
                        return;
                    case 294:
                        this.addChild((ElementBase) element);
                        return;
                    case 766:
                        this.addChild((ElementBase) element);
                        return;
                    case 1175:
                        this.addChild((ElementBase) element);
                        return;
                    case 614:
                        this.addChild((ElementBase) element);
                        return;
                }
        }
        super.attachChild(namespaceId, elementId, element);
    }

    /**
     * Filled from the count attribute through getLong.
     */
    public void setCount(Long count) {
        this.count = count;
    }

    @Override
    public ChildElement3 createChild(int namespaceId, int elementId) {
        switch(namespaceId) {
            case 28:
                switch (elementId) {
                    case 294:
                        return new AttributeElement(namespaceId, elementId);
                    case 1603:
                        return new ExtendedFormatElement(namespaceId, elementId);
                    case 1254:
                        return new StyleElement7(namespaceId, elementId);
                }
        }
        return super.createChild(namespaceId, elementId);
    }

    public void setMaxDate(TextElement3 maxDate) {
        this.maxDate = maxDate;
    }

    public void setMaxValue(Double maxValue) {
        this.maxValue = maxValue;
    }

    public void setMinDate(TextElement3 minDate) {
        this.minDate = minDate;
    }

    public void setMinValue(Double minValue) {
        this.minValue = minValue;
    }

    public void addChild(ElementBase child) {

        // Because the list is created lazily, readers must check children for null before
        // iterating.
        if (this.children == null) {
            this.children = new ArrayList();
        }
        this.children.add(child);

    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        // Each attribute is read on its own, so any subset may be present; absent ones leave
        // earlier values untouched.
        String containsBlankValue = attributes.getValue("containsBlank");
        if (containsBlankValue!= null){
            this.setContainsBlank(BooleanParser.valueOf(containsBlankValue));
        }
        String containsDateValue = attributes.getValue("containsDate");
        if (containsDateValue != null){
            this.setContainsDate(BooleanParser.valueOf(containsDateValue));
        }
        String containsIntegerValue = attributes.getValue("containsInteger");
        if (containsIntegerValue != null){
            this.setContainsInteger(BooleanParser.valueOf(containsIntegerValue));
        }
        String containsMixedTypesValue = attributes.getValue("containsMixedTypes");
        if (containsMixedTypesValue != null){
            this.setContainsMixedTypes(BooleanParser.valueOf(containsMixedTypesValue));
        }
        String containsNonDateValue = attributes.getValue("containsNonDate");
        if (containsNonDateValue != null){
            this.setContainsNonDate(BooleanParser.valueOf(containsNonDateValue));
        }
        String containsNumberValue = attributes.getValue("containsNumber");
        if (containsNumberValue != null){
            this.setContainsNumber(BooleanParser.valueOf(containsNumberValue));
        }
        String containsSemiMixedTypesValue = attributes.getValue("containsSemiMixedTypes");
        if (containsSemiMixedTypesValue != null){
            this.setContainsSemiMixedTypes(BooleanParser.valueOf(containsSemiMixedTypesValue));
        }
        String containsStringValue = attributes.getValue("containsString");
        if (containsStringValue != null){
            this.setContainsString(BooleanParser.valueOf(containsStringValue));
        }
        String countValue = attributes.getValue("count");
        if(countValue!=null){
            this.setCount(getLong(countValue));
        }
        String longTextValue = attributes.getValue("longText");
        if (longTextValue != null){
            this.setLongText(BooleanParser.valueOf(longTextValue));
        }
        String maxDateValue = attributes.getValue("maxDate");
        if (maxDateValue != null){
            // A new TextElement3 is built from the attribute text each time the element starts.
            this.setMaxDate(new TextElement3(maxDateValue));
        }
        String maxValueValue = attributes.getValue("maxValue");
        if (maxValueValue != null){
            this.setMaxValue(parseDoubleObject(maxValueValue));
        }
        String minDateValue =  attributes.getValue("minDate");
        if (minDateValue != null){
            this.setMinDate(new TextElement3(minDateValue));
        }
        String minValueValue =  attributes.getValue("minValue");
        if (minValueValue != null){
            this.setMinValue(parseDoubleObject(minValueValue));
        }
        // The base startElement runs last, after every field from the attributes has been set.
        super.startElement(uri, localName, qName, attributes);
    }

}
