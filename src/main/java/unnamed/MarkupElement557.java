/*
 * An OOXML element that OpcodeFactory creates for
 * http://schemas.openxmlformats.org/wordprocessingml/2006/main (element id 1640, w:sdtContent).
 * It keeps its ids and text (XmlElement3) and its children in order, which ContentConverter
 * visits like the paragraph's own.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class MarkupElement557 extends XmlElement3 {

    public List children;

    public MarkupElement557(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }

    @Override
    public void attachChild(int namespaceId, int elementId, ChildElement3 child) {
        if (children == null)
            children = new ArrayList();
        children.add(child);
    }
}
