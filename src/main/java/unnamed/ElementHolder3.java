/*
 * A SAX element node that keeps its "w" attribute as a width string and takes one nested child,
 * number 824 in category 0, as its element. Any other child is passed to XmlElement3.
 */
package unnamed;

import org.xml.sax.Attributes;

public class ElementHolder3
    extends XmlElement3
{

    public ElementHolder3(int bline, int depth)
    {
        super(bline, depth);
    }

    @Override
    public void attachChild(int category, int number, ChildElement3 node)
    {
        switch( number ) {
        case 824:
            // In any other category, control falls through to the default case and the child goes
            // to the superclass.
            if(category == 0) {
                // The cast throws ClassCastException if this node is not a ElementHolder.
                setElement((ElementHolder)node);
                return;
            }
        default:
            super.attachChild(category, number, node);
            break;
        }
    }

    public void setElement(ElementHolder element)
    {
        this.element = element;
    }

    public void setWidthValue(String value)
    {
        widthValue = value;
    }

    @Override
    public void startElement(
        String namespace_uri, String local_name,
        String raw_name, Attributes attributes)
    {
        String widthValue = null;
        widthValue = attributes.getValue("w");
        // If the attribute is absent, any width set earlier is kept.
        if(widthValue != null)
            setWidthValue(widthValue);
        // The width is stored before the superclass handles the start of the element.
        super.startElement(namespace_uri, local_name, raw_name, attributes);
    }

    public ElementHolder element;
    public String widthValue;
}
