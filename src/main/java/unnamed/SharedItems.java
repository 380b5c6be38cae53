/*
 * Holds the attributes and child items of a shared-items XML element. startElement turns each
 * optional attribute into a boxed field, and a field left null means its attribute was absent.
 * createChild builds objects for some child element ids, and attachChild appends the finished
 * children to a single items list in the order they arrive.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class SharedItems extends XmlElement3
{
    public Boolean containsBlank;
    public Boolean containsDate;
    public Boolean containsInteger;
    public Boolean containsMixedTypes;
    public Boolean containsNonDate;
    public Boolean containsNumber;
    public Boolean containsSemiMixedTypes;
    public Boolean containsString;
    public Long count;
    public Boolean longText;
    public XmlElement3 maxDate;
    public Double maxValue;
    public XmlElement3 minDate;
    public Double minValue;
    /**
     * Created on the first addItem, so it stays null for an element with no item children. All six
     * accepted child kinds share this one list: their relative order is kept, but each element's
     * kind has to be read from the element itself.
     */
    public List items;

    public SharedItems(int namespaceId, int elementId)
    {
        super(namespaceId, elementId);
    }

    public void setContainsBlank(Boolean boolean1)
    {
        containsBlank = boolean1;
    }

    public void setContainsDate(Boolean boolean1)
    {
        containsDate = boolean1;
    }

    public void setContainsInteger(Boolean boolean1)
    {
        containsInteger = boolean1;
    }

    public void setContainsMixedTypes(Boolean boolean1)
    {
        containsMixedTypes = boolean1;
    }

    public void setContainsNonDate(Boolean boolean1)
    {
        containsNonDate = boolean1;
    }

    public void setContainsNumber(Boolean boolean1)
    {
        containsNumber = boolean1;
    }

    public void setContainsSemiMixedTypes(Boolean boolean1)
    {
        containsSemiMixedTypes = boolean1;
    }

    public void setContainsString(Boolean boolean1)
    {
        containsString = boolean1;
    }

    public void setLongText(Boolean boolean1)
    {
        longText = boolean1;
    }

    @Override
    public void attachChild(int i, int j, ChildElement3 childelement)
    {
        // In namespace 28, ids 294, 1254, 1603, 1175, 766 and 614 all go to addItem. Any other id
        // in namespace 28 leaves the inner switch, falls into default and reaches the superclass,
        // as do all other namespaces.
        switch(i)
        {
        case 28: 
            switch(j)
            {
            case 294: 
                addItem((XmlElement3)childelement);
                return;

            case 1254: 
                addItem((XmlElement3)childelement);
                return;

            case 1603: 
                addItem((XmlElement3)childelement);
                return;

            case 1175: 
                addItem((XmlElement3)childelement);
                return;

            case 766: 
                addItem((XmlElement3)childelement);
                return;

            case 614: 
                addItem((XmlElement3)childelement);
                return;
            }

        default:
            super.attachChild(i, j, childelement);
            break;
        }
    }

    public void setCount(Long long1)
    {
        count = long1;
    }

    @Override
    public ChildElement3 createChild(int i, int j)
    {
        // Ids 294, 1254 and 1603 get their own element types. Ids 614, 766 and 1175 break out of
        // the inner switch and fall into default, so the superclass creates them, though
        // attachChild still adds them to items.
        switch(i)
        {
        case 28: 
            switch(j)
            {
            case 294:
                return new ColorRefElement(i, j);

            case 1254:
                return new AttributeElement(i, j);

            case 1603:
                return new PreferenceSet(i, j);

            case 614: 
            case 766: 
            case 1175: 
                break;
            }

        default:
            return super.createChild(i, j);
        }
    }

    public void setMaxDate(XmlElement3 simpleelement)
    {
        maxDate = simpleelement;
    }

    public void setMaxValue(Double double1)
    {
        maxValue = double1;
    }

    public void setMinDate(XmlElement3 simpleelement)
    {
        minDate = simpleelement;
    }

    public void setMinValue(Double double1)
    {
        minValue = double1;
    }

    public void addItem(XmlElement3 xmlelement)
    {
        if(items == null)
        {
            items = new ArrayList();
        }
        items.add(xmlelement);
    }

    /**
     * Each attribute is checked for null, so a missing one leaves its field unchanged. A present
     * one is converted by BooleanParser, getLong or parseDoubleObject. If one of these helpers
     * throws, the remaining attributes are not read and super.startElement is not reached.
     */
    @Override
    public void startElement(String s, String s1, String s2, Attributes attributes)
    {
        String s3 = attributes.getValue("containsBlank");
        if(s3 != null)
        {
            setContainsBlank(BooleanParser.valueOf(s3));
        }
        String s4 = attributes.getValue("containsDate");
        if(s4 != null)
        {
            setContainsDate(BooleanParser.valueOf(s4));
        }
        String s5 = attributes.getValue("containsInteger");
        if(s5 != null)
        {
            setContainsInteger(BooleanParser.valueOf(s5));
        }
        String s6 = attributes.getValue("containsMixedTypes");
        if(s6 != null)
        {
            setContainsMixedTypes(BooleanParser.valueOf(s6));
        }
        String s7 = attributes.getValue("containsNonDate");
        if(s7 != null)
        {
            setContainsNonDate(BooleanParser.valueOf(s7));
        }
        String s8 = attributes.getValue("containsNumber");
        if(s8 != null)
        {
            setContainsNumber(BooleanParser.valueOf(s8));
        }
        String s9 = attributes.getValue("containsSemiMixedTypes");
        if(s9 != null)
        {
            setContainsSemiMixedTypes(BooleanParser.valueOf(s9));
        }
        String s10 = attributes.getValue("containsString");
        if(s10 != null)
        {
            setContainsString(BooleanParser.valueOf(s10));
        }
        // count is stored as read and is never compared with the number of items actually
        // attached.
        String s11 = attributes.getValue("count");
        if(s11 != null)
        {
            setCount(getLong(s11));
        }
        String s12 = attributes.getValue("longText");
        if(s12 != null)
        {
            setLongText(BooleanParser.valueOf(s12));
        }
        String s13 = attributes.getValue("maxDate");
        if(s13 != null)
        {
            // Dates are kept wrapped as XmlElement3 text, not parsed, so no date format is
            // checked here.
            setMaxDate(new XmlElement3(s13));
        }
        String s14 = attributes.getValue("maxValue");
        if(s14 != null)
        {
            setMaxValue(parseDoubleObject(s14));
        }
        String s15 = attributes.getValue("minDate");
        if(s15 != null)
        {
            setMinDate(new XmlElement3(s15));
        }
        String s16 = attributes.getValue("minValue");
        if(s16 != null)
        {
            setMinValue(parseDoubleObject(s16));
        }
        super.startElement(s, s1, s2, attributes);
    }
}
