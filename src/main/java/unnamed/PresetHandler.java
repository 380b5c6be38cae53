/*
 * Reads the prst attribute through GeometryPreset.fromValue into presetValue and stores one
 * RecordList child, namespace 0 with id 290, as presetGeometry. The second constructor argument is
 * the element id passed to ElementBase. Other children go to ElementBase.addChild, and a repeated
 * 290 child replaces the first.
 */
package unnamed;

import org.xml.sax.Attributes;

public class PresetHandler extends ElementBase
{
    public RecordList presetGeometry;

    public GeometryPreset presetValue;

    public PresetHandler(final int namespaceId, final int presetValueId)
    {
        super(namespaceId, presetValueId);
    }

    @Override // unnamed.ElementBase
    public void attachChild(final int childNamespaceId, final int childElementId, final ChildElement3 childObject)
    {
        switch (childNamespaceId)
        {
            case 0:
            {
                switch (childElementId)
                {
                    case 290:
                    {
                        setPresetGeometry((RecordList) childObject);
                        return;
                    }
                }

            }
        }

        super.attachChild(childNamespaceId, childElementId, childObject);
    }

    /**
     * The parameter name differs from the field, but only presetGeometry is set.
     */
    public void setPresetGeometry(final RecordList shapeGuide)
    {
        presetGeometry = shapeGuide;
    }

    public void setPresetValue(final GeometryPreset presetValue)
    {
        this.presetValue = presetValue;
    }

    @Override // unnamed.ElementBase
    public void startElement(final String namespace, final String localName, final String qualifiedName, final Attributes attributes)
    {
        String prstValue = attributes.getValue("prst");
        if (prstValue != null)
        {
            setPresetValue(GeometryPreset.fromValue(prstValue));
        }
        super.startElement(namespace, localName, qualifiedName, attributes);
    }
}
