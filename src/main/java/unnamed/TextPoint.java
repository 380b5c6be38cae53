/*
 * One point of a chart's string cache (c:pt): its text.
 */
package unnamed;

public class TextPoint extends XmlElement3 {
    public String text;

    public TextPoint(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }

    /** The point's value element, a plain element, gives its text. */
    @Override
    public void attachChild(int namespaceId, int elementId, ChildElement3 child) {
        if (child.getClass() == XmlElement3.class) {
            text = ((XmlElement3) child).getText();
            return;
        }
        super.attachChild(namespaceId, elementId, child);
    }
}
