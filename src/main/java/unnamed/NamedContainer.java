/*
 * Collects the parsed children of one XML element into typed fields and records its name
 * attribute. The parser reports each child with a namespace code and an element code; five codes
 * under namespace 4 are kept here, and every other pair goes to the base class.
 */
package unnamed;

import org.xml.sax.Attributes;

public class NamedContainer extends XmlElement3
{

    public ShapeProperties shape;
    public ShapeStyleHandler paragraph;
    public ChildHolder section;
    public ChartRefs properties;
    public ChildListElement run;
    public String name;

    public NamedContainer(int namespace, int element)
    {
        super(namespace, element);
    }

    @Override
    public void attachChild(int namespace, int element, ChildElement3 child)
    {
        // An unknown element code under namespace 4 also falls through to the base class. A child
        // whose runtime type does not match its case fails the cast with ClassCastException, and a
        // repeated code replaces the earlier child.
        if(namespace == 4)
            switch(element)
            {
            case 1629:
                setShape((ShapeProperties)child);
                return;

            case 1756:
                setParagraph((ShapeStyleHandler)child);
                return;

            case 1976:
                setSection((ChildHolder)child);
                return;

            case 1807:
                setProperties((ChartRefs)child);
                return;

            case 824:
                setRun((ChildListElement)child);
                return;
            }
        super.attachChild(namespace, element, child);
    }

    public void setRun(ChildListElement childListElement)
    {
        run = childListElement;
    }

    public void setProperties(ChartRefs chartRefs)
    {
        properties = chartRefs;
    }

    public void setShape(ShapeProperties shapeProperties)
    {
        shape = shapeProperties;
    }

    public void setParagraph(ShapeStyleHandler shapeStyleHandler)
    {
        paragraph = shapeStyleHandler;
    }

    public void setSection(ChildHolder childHolder)
    {
        section = childHolder;
    }

    public void setName(String s)
    {
        name = s;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes)
    {
        // Looked up by qualified name, so a prefixed name attribute is not matched.
        String s2 = attributes.getValue("name");
        if(s2 != null)
            setName(s2);
        super.startElement(uri, localName, qName, attributes);
    }
}
