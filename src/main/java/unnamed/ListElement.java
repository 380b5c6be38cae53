package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class ListElement extends ElementBase {
    public List items;
    public Long count;

    public ListElement(int namespace, int tagId) {
        super(namespace, tagId);
    }

    @Override
    public void attachChild(int namespace, int tagId, ChildElement3 element) {

        // Only tag 1067 in namespace 28 is collected as an item; every other child goes to the
        // base class.
        if (namespace == 28) {
            switch (tagId) {
                case 1067:
                    addItem((ItemElement) element);
                    return;
                default:
                    break;
            }
        }
        // Tag 966 of namespace 29 carries the chart axis settings, kept in the same list.
        if (namespace == 29 && tagId == 966) {
            addItem((ChartAxisSettings) element);
            return;
        }
        super.attachChild(namespace, tagId, element);
    }

    public void setCount(Long count) {
        this.count = count;
    }

    /**
     * The list is created on the first item, so items stays null when there are none.
     */
    public void addItem(ItemElement item) {
        if (items == null)
            items = new ArrayList();
        items.add(item);
    }

    public void addItem(ChartAxisSettings item) {
        if (items == null)
            items = new ArrayList();
        items.add(item);
    }

    @Override
    public void startElement(String namespaceURI, String localName,
                             String qName, Attributes attrs) {

        String _value;
        // count comes from the attribute alone and is not checked against the number of items.
        if ((_value = attrs.getValue("count")) != null) {
            setCount(getLong(_value));
        }

        super.startElement(namespaceURI, localName, qName, attrs);
    }
}
