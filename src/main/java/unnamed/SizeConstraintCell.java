/*
 * Reads the maxLength, minLength and showValue attributes into nullable fields. Children in
 * namespace 28 are collected: id 516 becomes the single child record and id 462 is appended to
 * entries. Everything else, including other namespaces, goes to ElementBase.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class SizeConstraintCell extends ElementBase {

    /**
     * Null means the attribute was absent; getLong does the conversion when it is present.
     */
    public Long maxLength;

    /**
     * Raw list created on the first entry, so it stays null when no entries arrive; entries keep
     * document order.
     */
    public List entries;

    public Long minLength;

    public ObjectRecord child;

    public Boolean showValue;

    public SizeConstraintCell(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }

    public void setMaxLength(Long maxLength) {
        this.maxLength = maxLength;
    }

    public void setMinLength(Long minLength) {
        this.minLength = minLength;
    }

    public void setShowValue(Boolean showValue) {
        this.showValue = showValue;
    }

    @Override
    public void attachChild(int namespaceId, int elementId, ChildElement3 element) {
        switch (namespaceId){
            // The inner switch has no break, but an unmatched id simply falls through to the base
            // call below.
            case 28:
                switch (elementId) {
                    case 516:
                        setChild((ObjectRecord) element);
                        return;
                    case 462:
                        addEntry((MarkupElement45) element);
                        return;
                }
        }
        super.attachChild(namespaceId, elementId, element);
    }

    public void addEntry(MarkupElement45 entry){
        if (this.entries == null){
            this.entries = new ArrayList();
        }
        this.entries.add(entry);
        return;
    }

    public void setChild(ObjectRecord child){
        this.child = child;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes){
        String maxLengthValue = attributes.getValue("maxLength");
        if (maxLengthValue!=null){
            this.setMaxLength(getLong(maxLengthValue));
        }
        String minLengthValue = attributes.getValue("minLength");
        if (minLengthValue!=null){
            this.setMinLength(getLong(minLengthValue));
        }
        String showValueValue = attributes.getValue("showValue");
        if (showValueValue !=null){
            this.setShowValue(BooleanParser.valueOf(showValueValue));
        }
        // All attributes are applied before the base class sees the element.
        super.startElement(uri, localName, qName,attributes);
    }

}
