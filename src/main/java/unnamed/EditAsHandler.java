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
    /** The anchor's from and to corners share a type: element 912 fills from, 1947 to. */
    public ColumnFilterElement from;

    public GraphicFrameElement graphicFrame;

    public SheetGroupShapeElement grpSp;

    public SheetPictureElement pic;

    public DocumentSettingsElement sp;

    public ColumnFilterElement to;

    public EditAs editAs;

    public ClientDataElement clientData;

    public ContentPartElement contentPart;

    public PublishedMacro cxnSp;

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
                        setClientData((ClientDataElement) childObject);
                        return;
                    }
                    case 555:
                    {
                        setContentPart((ContentPartElement) childObject);
                        return;
                    }
                    case 611:
                    {
                        setCxnSp((PublishedMacro) childObject);
                        return;
                    }
                    case 912:
                    {
                        setFrom((ColumnFilterElement) childObject);
                        return;
                    }
                    case 932:
                    {
                        setGraphicFrame((GraphicFrameElement) childObject);
                        return;
                    }
                    case 957:
                    {
                        setGrpSp((SheetGroupShapeElement) childObject);
                        return;
                    }
                    case 1414:
                    {
                        setPic((SheetPictureElement) childObject);
                        return;
                    }
                    case 1755:
                    {
                        setSp((DocumentSettingsElement) childObject);
                        return;
                    }
                    case 1947:
                    {
                        setTo((ColumnFilterElement) childObject);
                        return;
                    }
                }
            }
        }
        super.attachChild(childNamespaceId, childElementId, childObject);
    }

    public void setSp(final DocumentSettingsElement sp)
    {
        this.sp = sp;
    }

    public void setGrpSp(final SheetGroupShapeElement grpSp)
    {
        this.grpSp = grpSp;
    }

    public void setClientData(final ClientDataElement clientData)
    {
        this.clientData = clientData;
    }

    public void setEditAs(final EditAs editAs)
    {
        this.editAs = editAs;
    }

    public void setPic(final SheetPictureElement pic)
    {
        this.pic = pic;
    }

    public void setContentPart(final ContentPartElement contentPart)
    {
        this.contentPart = contentPart;
    }

    public void setCxnSp(final PublishedMacro cxnSp)
    {
        this.cxnSp = cxnSp;
    }

    public void setFrom(final ColumnFilterElement from)
    {
        this.from = from;
    }

    public void setGraphicFrame(final GraphicFrameElement graphicFrame)
    {
        this.graphicFrame = graphicFrame;
    }

    public void setTo(final ColumnFilterElement to)
    {
        this.to = to;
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
