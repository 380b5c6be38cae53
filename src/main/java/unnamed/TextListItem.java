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
}
