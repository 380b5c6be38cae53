/*
 * An OOXML element that OpcodeFactory creates for
 * http://schemas.openxmlformats.org/drawingml/2006/main (element id 1501); its parent keeps it in
 * a field of this type. It is the DrawingML text run (a:r): its run properties (rPr) and its
 * text (t).
 */
package unnamed;

public class TextElement4 extends XmlElement3 {
    public RunProperties2 runProps;
    public String text;

    public TextElement4(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }

    /** Namespace 0 children: rPr (1510) is kept and t (1850) gives the run's text. */
    @Override
    public void attachChild(int namespaceId, int elementId, ChildElement3 child) {
        if (namespaceId == 0 && elementId == 1510) {
            runProps = (RunProperties2) child;
            return;
        }
        if (namespaceId == 0 && elementId == 1850) {
            text = ((XmlElement3) child).getText();
            return;
        }
        super.attachChild(namespaceId, elementId, child);
    }
}
