/*
 * The format scheme of a theme (fmtScheme, element id 880 in
 * http://schemas.openxmlformats.org/drawingml/2006/main). It keeps the fill style list (859),
 * read for style matrix indexes 1 to 999, the background fill style list (327), read for
 * indexes above 1000, and the line style list (1141).
 */
package unnamed;

public class FormatElementHandler extends XmlElement3 {

    public ContainerElement14 lowIndexStyles;
    public ContainerElement14 highIndexStyles;
    public ListElementContainer lineStyles;

    public FormatElementHandler(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }

    @Override
    public void attachChild(int namespaceId, int elementId, ChildElement3 child) {
        if (namespaceId == 0) {
            switch (elementId) {
                case 859:
                    this.lowIndexStyles = (ContainerElement14) child;
                    return;
                case 327:
                    this.highIndexStyles = (ContainerElement14) child;
                    return;
                case 1141:
                    this.lineStyles = (ListElementContainer) child;
                    return;
            }
        }
        super.attachChild(namespaceId, elementId, child);
    }
}
