/*
 * Collects the content of one reference element. startElement stores the minVer, resId and
 * uniqueId attributes, then defers to ElementBase. addChild routes version 4 children by id: 444
 * and 824 fill single slots, while 670 and 1937 append to lists. Any other child, or any other
 * version, goes to ElementBase.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class ExternalRef extends ElementBase {

    public DataElement dataElement;
    public ConstructedValue constructed;
    /**
     * Raw list of LocalizedValue2 entries, created lazily on the first add. It stays null when the
     * element has none, so readers must check for null.
     */
    public List localizedValues;
    /**
     * Raw list of ItemElement entries. Like localizedValues it is null until the first add, then
     * keeps insertion order.
     */
    public List itemElements;

    public String minVer;
    public Integer resId;
    public String uniqueId;

    public ExternalRef(final int version, final int id) {
        super(version, id);
    }

    @Override
    public void attachChild(final int version, final int id, final ChildElement3 e) {
        if (version == 4) {
            switch (id) {
                case 444:
                    // A repeated 444 or 824 child overwrites the earlier one. The 670 and 1937
                    // children accumulate instead.
                    setDataElement((DataElement) e);
                    return;
                case 670:
                    addLocalizedValue((LocalizedValue2) e);
                    return;
                case 824:
                    setConstructed((ConstructedValue) e);
                    return;
                case 1937:
                    addItemElement((ItemElement) e);
                    return;
                default:
                    break;
            }
        }
        super.attachChild(version, id, e);
    }

    public void setConstructed(final ConstructedValue constructed) {
        this.constructed = constructed;
    }

    public void addItemElement(final ItemElement itemElement) {
        if (itemElements == null) {
            // The list is created on demand, so an element with no such children never allocates
            // one.
            itemElements = new ArrayList();
        }
        itemElements.add(itemElement);
    }

    public void setDataElement(final DataElement dataElement) {
        this.dataElement = dataElement;

    }

    public void addLocalizedValue(final LocalizedValue2 localizedValue) {
        if (localizedValues == null) {
            localizedValues = new ArrayList();
        }
        localizedValues.add(localizedValue);
    }

    public void setMinVer(final String minVer) {
        this.minVer = minVer;
    }

    public void setUniqueId(final String id) {
        this.uniqueId = id;
    }

    public void setResId(final Integer id) {
        this.resId = id;
    }

    @Override
    public void startElement(final String uri, final String localName,
                             final String qName, final Attributes attributes) {
        String val = attributes.getValue("minVer");
        if (val != null) {
            setMinVer(val);
        }
        val = attributes.getValue("resId");
        if (val != null) {
            // getInteger comes from ElementBase. A missing resId leaves the field null rather than
            // 0.
            setResId(getInteger(val));
        }
        val = attributes.getValue("uniqueId");
        if (val != null) {
            setUniqueId(val);
        }
        super.startElement(uri, localName, qName, attributes);
    }
}
