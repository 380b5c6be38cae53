/*
 * Holds one parsed element's optional loop flag and its embedded-object child. startElement reads
 * the loop attribute before the base class runs. addChild keeps one namespace/id pair and passes
 * every other child on to the base class.
 */
package unnamed;

import org.xml.sax.Attributes;

public class LoopedElement extends ElementBase
{
    public Boolean loop;
    public EmbeddedObjectElement embeddedObject;

    public LoopedElement(int namespace, int id)
    {
        super(namespace, id);
    }

    @Override
    public void attachChild(int namespace, int id, ChildElement3 value)
    {
        // Only namespace 24 with id 1743 is stored here, and the cast expects the parser to
        // deliver an EmbeddedObjectElement for that pair.
        if (namespace == 24)
        {
            switch (id)
            {
                case 1743: setEmbeddedObject((EmbeddedObjectElement) value); return;
            }
        }

        super.attachChild(namespace, id, value);
    }

    public void setEmbeddedObject(EmbeddedObjectElement value)
    {
        this.embeddedObject = value;
    }

    @Override
    public void startElement(String namespaceUri, String localName, String saxQName, Attributes atts)
    {
        String value;

        value = atts.getValue("loop");
        if ( value != null )
        {
            this.setLoop(BooleanParser.valueOf(value));
        }

        super.startElement(namespaceUri, localName, saxQName, atts);
	}

    public void setLoop (Boolean value)
    {
        this.loop = value;
    }
}
