/*
 * DrawingML text field (a:fld, element 873): a run whose text the application fills in (slide
 * number, date), with its own run properties and optional paragraph properties.
 */
package unnamed;

public class ParaRun extends XmlElement3 {
    public RunProperties2 runProps;
    public ParagraphProperties paragraphProps;
    public String text;

    public ParaRun(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }

    /**
     * Namespace 0 children: rPr (1510) and pPr (1371) are kept, and the text element, a plain
     * element, gives the field's current text; others go to the base class.
     */
    @Override
    public void attachChild(int namespaceId, int elementId, ChildElement3 child) {
        if (namespaceId == 0) {
            switch (elementId) {
                case 1510:
                    runProps = (RunProperties2) child;
                    return;
                case 1371:
                    paragraphProps = (ParagraphProperties) child;
                    return;
            }
        }
        if (child.getClass() == XmlElement3.class) {
            text = ((XmlElement3) child).getText();
            return;
        }
        super.attachChild(namespaceId, elementId, child);
    }
}
