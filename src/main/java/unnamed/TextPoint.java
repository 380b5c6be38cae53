/*
 * One point of a chart's string cache (c:pt): its text.
 */
package unnamed;

public class TextPoint extends XmlElement3 {
    public String text;

    public TextPoint(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }
}
