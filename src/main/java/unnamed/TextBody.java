/*
 * A text body element (the text of a shape, axis or drawing); its parents keep it as their text
 * body. It keeps its ids and text (XmlElement3).
 */
package unnamed;

public class TextBody extends XmlElement3 {

    public TextBody(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }
}
