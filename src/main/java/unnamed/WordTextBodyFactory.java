/*
 * An OOXML element that OpcodeFactory creates for
 * http://schemas.openxmlformats.org/presentationml/2006/main (element id 2050). It keeps its ids
 * and text (XmlElement3) and no children of its own: nothing reads it.
 */
package unnamed;

public class WordTextBodyFactory extends XmlElement3 {

    public WordTextBodyFactory(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }
}
