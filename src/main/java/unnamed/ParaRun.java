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
}
