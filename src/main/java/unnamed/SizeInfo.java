/*
 * The name of a chart series (c:tx): a string reference with its cache (effectList) or the name
 * itself (text, from c:v).
 */
package unnamed;

public class SizeInfo extends XmlElement3 {
    public PropertyMessage effectList;

    public SizeInfo(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }

    @Override
    public void attachChild(int namespaceId, int elementId, ChildElement3 child) {
        if (namespaceId == 1) {
            switch (elementId) {
                case 1794:  // strRef
                    effectList = (PropertyMessage) child;
                    return;
                case 2017:  // v
                    text = ((XmlElement3) child).getText();
                    return;
            }
        }
        super.attachChild(namespaceId, elementId, child);
    }
}
