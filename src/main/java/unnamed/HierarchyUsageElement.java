package unnamed;

import org.xml.sax.Attributes;

public class HierarchyUsageElement extends ElementBase {
    public int hierarchyUsage;

    public HierarchyUsageElement(int namespace, int tagId) {
        super(namespace, tagId);
    }

    public void setHierarchyUsage(int hierarchyUsage) {
        this.hierarchyUsage = hierarchyUsage;
    }

    @Override
    public void attachChild(int namespace, int tagId, ChildElement3 element) {
        super.attachChild(namespace, tagId, element);
    }

    @Override
    public void startElement(String namespaceURI, String localName,
                             String qName, Attributes attrs) {
        String _value;
        // A non-numeric attribute makes Integer.parseInt throw NumberFormatException, which skips
        // the base startElement; without the attribute the field stays 0.
        if ((_value = attrs.getValue("hierarchyUsage")) != null) {
            setHierarchyUsage(Integer.parseInt(_value));
        }
        super.startElement(namespaceURI, localName, qName, attrs);
    }
}
