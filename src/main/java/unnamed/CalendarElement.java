/*
 * SAX element that reads the blank and calendarType attributes from its start tag and collects two
 * kinds of children into separate lists. In namespace 28, element 641 becomes a DateTimeElement
 * entry and element 862 a ValueElementHandler3 option; every other child goes to ElementBase.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class CalendarElement extends ElementBase {

    public List entries;
    public List options;
    public Boolean blank;
    public CalendarType calendarType;

    public CalendarElement(int nsIndex, int elementIndex) {
        super(nsIndex, elementIndex);
    }

    @Override
    public void attachChild(int nsIndex, int elementIndex, ChildElement3 element) {
        // Only namespace index 28 is handled here; within it, unknown element indexes break out
        // and reach the superclass as well.
        switch (nsIndex) {
            case 28:
                switch (elementIndex) {
                    case 641:
                        addEntry((DateTimeElement) element);
                        return;
                    case 862:
                        addOption((ValueElementHandler3) element);
                        return;
                }
                break;
        }
        super.attachChild(nsIndex, elementIndex, element);
    }

    public void addOption(ValueElementHandler3 valueElement) {
        // Lists are created on the first add, so options and entries stay null rather than empty
        // when no such child appears.
        if (options == null) {
            options = new ArrayList();
        }
        options.add(valueElement);
    }

    public void setCalendarType(CalendarType calendarType) {
        this.calendarType = calendarType;
    }

    public void addEntry(DateTimeElement entry) {
        if (entries == null) {
            entries = new ArrayList();
        }
        entries.add(entry);
    }

    public void setBlank(Boolean blank) {
        this.blank = blank;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        // Both attributes are looked up by local name with no namespace; an absent attribute
        // leaves its field null.
        String blankValue = attributes.getValue("blank");
        if (blankValue != null) {
            setBlank(BooleanParser.valueOf(blankValue));
        }
        String calendarTypeValue = attributes.getValue("calendarType");
        if (calendarTypeValue != null) {
            setCalendarType(CalendarType.fromValue(calendarTypeValue));
        }
        super.startElement(uri, localName, qName, attributes);
    }
}
