/*
 * The text box content element (w:txbxContent) that OpcodeFactory creates for
 * urn:schemas-microsoft-com:vml (element id 1979);
 * http://schemas.openxmlformats.org/wordprocessingml/2006/main (element id 1979). It keeps its
 * paragraphs and tables in children, in document order; a v:textbox (PropsNode) holds it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class MarkupElement383 extends XmlElement3 {

    public List children;

    public MarkupElement383(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }

    @Override
    public void attachChild(int namespaceId, int elementId, ChildElement3 child) {
        if (children == null) {
            children = new ArrayList();
        }
        children.add(child);
    }
}
