/*
 * Holds sort settings read from an XML element's attributes, together with its child sort
 * conditions and sort range. startElement fills the scalar fields before the base class runs.
 * attachChild collects sort conditions into an ordered list, keeps the range in one field and
 * forwards other children to the base class.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class SortState extends XmlElement3 {

    public String ref;

    public Boolean caseSensitive;

    /**
     * SortStateElement children in document order; the list stays null until the first one
     * arrives.
     */
    public List sortConditions;

    public Boolean columnSort;

    public PhoneticHintType sortMethod;

    /**
     * Only the last range child attached is kept.
     */
    public ItemListElement18 sortRange;

    public SortState(int namespaceId, int elementTag) {
        super(namespaceId, elementTag);
    }

    public void setRef(String ref) {
        this.ref = ref;
    }

    public void setCaseSensitive(Boolean caseSensitive) {
        this.caseSensitive = caseSensitive;
    }

    public void setColumnSort(Boolean columnSort) {
        this.columnSort = columnSort;
    }

    @Override
    public void attachChild(int namespaceId, int elementTag, ChildElement3 child) {
        if (namespaceId == 28) {
            switch (elementTag) {
            case 1750:
                addSortCondition((SortStateElement) child);
                return;
            case 824:
                setSortRange((ItemListElement18) child);
                return;
            }
        }
        super.attachChild(namespaceId, elementTag, child);
    }

    public void setSortMethod(PhoneticHintType sortMethod) {
        this.sortMethod = sortMethod;
    }

    public void setSortRange(ItemListElement18 sortRange) {
        this.sortRange = sortRange;
    }

    public void addSortCondition(SortStateElement sortCondition) {
        if (sortConditions == null) {
            sortConditions = new ArrayList();
        }
        sortConditions.add(sortCondition);
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        // Each attribute is optional, and an absent one leaves its field unchanged, which is null
        // on a new element; values go through BooleanParser or PhoneticHintType.fromValue.
        String caseSensitive = attributes.getValue("caseSensitive");
        if (caseSensitive != null) {
            setCaseSensitive(BooleanParser.valueOf(caseSensitive));
        }
        String columnSort = attributes.getValue("columnSort");
        if (columnSort != null) {
            setColumnSort(BooleanParser.valueOf(columnSort));
        }
        String ref = attributes.getValue("ref");
        if (ref != null) {
            setRef(ref);
        }
        String sortMethod = attributes.getValue("sortMethod");
        if (sortMethod != null) {
            setSortMethod(PhoneticHintType.fromValue(sortMethod));
        }
        super.startElement(uri, localName, qName, attributes);
    }
}
