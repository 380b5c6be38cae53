package unnamed;

import org.xml.sax.Attributes;

/**
 * Reads "bldStep" and "id" without a namespace. A missing attribute leaves its field null.
 */
public class BuildStepElement extends ElementBase
{

    public BuildStepElement(int namespace, int localName)
    {
        super(namespace, localName);
    }

    public void attachChild(int namespace, int localName, ChildElement3 child)
    {
        super.attachChild(namespace, localName, child);
    }

    public void setBuildStep(ChartElementType buildStep)
    {
        this.buildStep = buildStep;
    }

    public void setId(String id)
    {
        this.id = id;
    }

    /**
     * Attributes are set before the base class handles the element, and an unknown bldStep value
     * goes to ChartElementType.fromValue.
     */
    public void startElement(String namespaceURI, String localName, String qName, Attributes atts)
    {
        String val_buildStep = atts.getValue("bldStep");
        if(val_buildStep!=null)
            setBuildStep(ChartElementType.fromLabel(val_buildStep));
        String val_id = atts.getValue("id");
        if(val_id!=null)
            setId(val_id);
        super.startElement(namespaceURI, localName, qName, atts);
    }

    public ChartElementType buildStep;
    public String id;
}
