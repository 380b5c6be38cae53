package unnamed;

import org.xml.sax.Attributes;

/**
 * Element that records the wordprocessingml multiLine attribute as a OptionalBoolean.
 */
public class MultiLineTextElement extends XmlElement3
{
    /**
     * This is on off type item for multi line.
     */
    public OptionalBoolean multiLine;

    /**
     * Sets the multi-line text attributes.
     *
     * @param multiLine multi-line attributes
     */
    public void setMultiLine(OptionalBoolean multiLine)
    {
        this.multiLine = multiLine;
    }

    /**
     * This will handle the child element.
     *
     * @param i  The namespace
     * @param j The interface
     * @param element    The element
     * @return The function has no return value
     */
    @Override
    public void attachChild(int i, int j, ChildElement3 element)
    {
        super.attachChild(i, j, element);
    }

    /**
     * This will read the multiLine attribute.
     *
     * @param uri        The uri
     * @param localName  The local name
     * @param rawName    The raw name
     * @param attributes The attributes object
     * @return The function has no return value
     */
    @Override
    public void startElement(String uri, String localName, String rawName, Attributes attributes)
    {
        String attrVal;

        // Only the namespaced attribute is read; if it is absent, multiLine keeps its previous
        // value or stays null.
        if ((attrVal = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "multiLine")) != null)
            setMultiLine(new OptionalBoolean(attrVal));

        // The superclass runs after the flag is stored, so it sees the parsed value.
        super.startElement(uri, localName, rawName, attributes);
    }

    public MultiLineTextElement(int i, int j)
    {
        super(i, j);
    }
}
