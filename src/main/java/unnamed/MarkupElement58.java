/*
 * An OOXML element that OpcodeFactory creates for
 * http://schemas.openxmlformats.org/spreadsheetml/2006/main (element id 521):
 * the colors element of the styleSheet (PropertyContainer.effectChild): its indexedColors list.
 */
package unnamed;

public class MarkupElement58 extends XmlElement3 {
    public ItemCollection indexedColors;

    public MarkupElement58(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }

    @Override
    public void attachChild(int namespaceId, int elementId, ChildElement3 child) {
        if (namespaceId == 28 && elementId == 1037) {
            indexedColors = (ItemCollection) child;
            return;
        }
        super.attachChild(namespaceId, elementId, child);
    }
}
