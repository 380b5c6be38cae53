/*
 * DrawingML paragraph (a:p, element 1369): its paragraph properties, its runs, line breaks and
 * fields in order (runs, with elements and textElements naming the same list), and the run
 * properties of its end mark.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class TextListItem extends XmlElement3 {
    public ParagraphProperties paragraphProps;
    public List runs = new ArrayList();
    public List elements = runs;
    public List textElements = runs;
    public RunProperties2 endRunProps;

    public TextListItem(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }

    /**
     * Namespace 0 children: pPr (1371) and the end mark's rPr (797) are kept, runs (1501), line
     * breaks (381) and fields (873) are appended in order; others go to the base class.
     */
    @Override
    public void attachChild(int namespaceId, int elementId, ChildElement3 child) {
        if (namespaceId == 0) {
            switch (elementId) {
                case 1371:
                    paragraphProps = (ParagraphProperties) child;
                    return;
                case 797:
                    endRunProps = (RunProperties2) child;
                    return;
                case 381:
                case 873:
                case 1501:
                    runs.add(child);
                    return;
            }
        }
        super.attachChild(namespaceId, elementId, child);
    }
}
