package unnamed;

import java.util.Vector;

/**
 * Element node of a parsed document. It exposes tag, attributes, style, text, parent and layout
 * flags.
 */
public interface XmlElement
    extends SourceNode
{
    public abstract void collectElements(Vector vector);

    public abstract String[] getAttributeNames();

    public abstract String[] getClassNames();

    public abstract ElementHandler3 getStyle();

    public abstract String[] getAttributeValues();

    public abstract String getTagName();

    public abstract String getTextContent();

    public abstract void appendChild(XmlElement xmlelement);

    public abstract XmlElement getParent();

    public abstract String getAttribute(String s);

    public abstract boolean breaksFlow();

    public abstract boolean isBlock();

    public abstract boolean isHidden();
}
