/*
 * Builds one element from parse events: startElement turns the editAs attribute into an EditAs
 * value, and addChild files each finished child element into a typed field chosen by its namespace
 * and element id. Only namespace 7 is recognised here. Any other namespace, and any unlisted id in
 * namespace 7, goes to the ElementBase implementation. Each field holds at most one child, so a
 * repeated child replaces the one stored before it.
 */
package unnamed;

import org.xml.sax.Attributes;

public class EditAsHandler extends ElementBase
{
    /**
     * Filled from child element 912. wbcAltValue has the same type but is filled from element
     * 1947, so the two fields must not be swapped.
     */
    public ColumnFilterElement wbcValue;

    public GraphicFrameElement hdValue;

    public SheetGroupShapeElement ghfValue;

    public SheetPictureElement pceValue;

    public DocumentSettingsElement gacValue;

    public ColumnFilterElement wbcAltValue;

    public EditAs editAs;

    public ClientDataElement gpfValue;

    public ContentPartElement rgValue;

    public PublishedMacro vabValue;

    /**
     * Both ids go straight to ElementBase; no field here is set until startElement or addChild
     * runs.
     */
    public EditAsHandler(final int namespaceId, final int elementId)
    {
        super(namespaceId, elementId);
    }

    /**
     * Each cast assumes the parser built the matching type for that id, and any other object
     * raises ClassCastException instead of being stored. A matched case returns at once, so the
     * super call at the end is reached only for pairs not handled here.
     */
    @Override // unnamed.ElementBase
    public void attachChild(final int childNamespaceId, final int childElementId, final ChildElement3 childObject)
    {
        switch (childNamespaceId)
        {
            case 7:
            {
                switch (childElementId)
                {
                    case 487:
                    {
                        setGpfValue((ClientDataElement) childObject);
                        return;
                    }
                    case 555:
                    {
                        setRgValue((ContentPartElement) childObject);
                        return;
                    }
                    case 611:
                    {
                        setVabValue((PublishedMacro) childObject);
                        return;
                    }
                    case 912:
                    {
                        setWbcValue((ColumnFilterElement) childObject);
                        return;
                    }
                    case 932:
                    {
                        setHdValue((GraphicFrameElement) childObject);
                        return;
                    }
                    case 957:
                    {
                        setGhfValue((SheetGroupShapeElement) childObject);
                        return;
                    }
                    case 1414:
                    {
                        setPceValue((SheetPictureElement) childObject);
                        return;
                    }
                    case 1755:
                    {
                        setGacValue((DocumentSettingsElement) childObject);
                        return;
                    }
                    case 1947:
                    {
                        setWbcAltValue((ColumnFilterElement) childObject);
                        return;
                    }
                }
            }
        }
        super.attachChild(childNamespaceId, childElementId, childObject);
    }

    public void setGacValue(final DocumentSettingsElement gacValue)
    {
        this.gacValue = gacValue;
    }

    public void setGhfValue(final SheetGroupShapeElement ghfValue)
    {
        this.ghfValue = ghfValue;
    }

    public void setGpfValue(final ClientDataElement gpfValue)
    {
        this.gpfValue = gpfValue;
    }

    public void setEditAs(final EditAs editAs)
    {
        this.editAs = editAs;
    }

    public void setPceValue(final SheetPictureElement pceValue)
    {
        this.pceValue = pceValue;
    }

    public void setRgValue(final ContentPartElement rgValue)
    {
        this.rgValue = rgValue;
    }

    public void setVabValue(final PublishedMacro vabValue)
    {
        this.vabValue = vabValue;
    }

    public void setWbcValue(final ColumnFilterElement wbcValue)
    {
        this.wbcValue = wbcValue;
    }

    public void setHdValue(final GraphicFrameElement hdValue)
    {
        this.hdValue = hdValue;
    }

    public void setWbcAltValue(final ColumnFilterElement wbcAltValue)
    {
        this.wbcAltValue = wbcAltValue;
    }

    /**
     * If editAs is absent the field keeps its previous value, which is null for a new handler. The
     * conversion is left to EditAs.fromString, and the value is stored before super.startElement
     * is called.
     */
    @Override // unnamed.ElementBase
    public void startElement(final String namespace, final String localName, final String qualifiedName, final Attributes attributes)
    {
        String editAsValue = attributes.getValue("editAs");
        if (editAsValue != null)
        {
            setEditAs(EditAs.fromString(editAsValue));
        }

        super.startElement(namespace, localName, qualifiedName, attributes);
    }
}
