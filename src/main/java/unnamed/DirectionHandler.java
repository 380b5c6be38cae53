/*
 * Reads the dir attribute into an Orientation2 through Orientation2.fromString and keeps it in
 * direction, before super.startElement runs. This class handles no children, because addChild only
 * forwards to ElementBase, and without dir the field stays null.
 */
package unnamed;

import org.xml.sax.Attributes;

public class DirectionHandler extends ElementBase
{

    public Orientation2 direction;

    public DirectionHandler(final int namespaceId, final int elementId)
    {
        super(namespaceId, elementId);
    }

    @Override // unnamed.ElementBase
    public void attachChild(final int childNamespaceId, final int childElementId, final ChildElement3 childObject)
    {
        super.attachChild(childNamespaceId, childElementId, childObject);
    }

    public void setDirection(final Orientation2 direction)
    {
        this.direction = direction;
    }

    @Override // unnamed.ElementBase
    public void startElement(final String namespace, final String localName, final String qualifiedName, final Attributes attributes)
    {
        String directionValue = attributes.getValue("dir");
        if (directionValue != null)
        {
            setDirection(Orientation2.fromString(directionValue));
        }
        super.startElement(namespace, localName, qualifiedName, attributes);
    }
}
