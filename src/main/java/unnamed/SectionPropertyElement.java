/*
 * Collects typed child elements of a parsed property element into public fields. addChild matches
 * children from namespace 2 by element code, casts each to its expected type and stores it through
 * a setter. Any other namespace or code falls through to the base class. A later child with the
 * same code replaces the earlier one.
 */
package unnamed;

public class SectionPropertyElement
    extends ElementBase
{
    public SectionPropertyElement(int namespace, int element)
    {
        super(namespace, element);
    }

    @Override
    public void attachChild(int namespace, int element, ChildElement3 child)
    {
        // Only namespace 2 is routed here, and each matched case returns so the base class never
        // also receives that child.
        if(namespace == 2)
        {
            switch(element)
            {
            default:
                break;

            // The cast throws ClassCastException if the parser supplies a child of another type
            // for this code.
            case 611: 
                setPublishNode((PublishNode)child);
                return;

            case 912: 
                setPosition((PositionElement3)child);
                return;

            case 932: 
                setMacroElement2((MacroElement2)child);
                return;

            case 957: 
                setChildHandler((ChildElementHandler)child);
                return;

            case 1414: 
                setMacroElement((MacroElement)child);
                return;

            case 1755: 
                setDocumentHandler((DocumentElementHandler)child);
                return;

            // Codes 912 and 1947 both carry a PositionElement3 but fill separate fields, position
            // and altPosition.
            case 1947: 
                setAltPosition((PositionElement3)child);
                return;
            }
        }
        super.attachChild(namespace, element, child);
    }

    public void setAltPosition(PositionElement3 positionelement3)
    {
        altPosition = positionelement3;
    }

    public void setDocumentHandler(DocumentElementHandler documentelementhandler)
    {
        documentHandler = documentelementhandler;
    }

    public void setPublishNode(PublishNode publishnode)
    {
        publishNode = publishnode;
    }

    public void setMacroElement(MacroElement macroelement)
    {
        macroElement = macroelement;
    }

    public void setPosition(PositionElement3 positionelement3)
    {
        position = positionelement3;
    }

    public void setMacroElement2(MacroElement2 macroelement2)
    {
        macroElement2 = macroelement2;
    }

    public void setChildHandler(ChildElementHandler childelementhandler)
    {
        childHandler = childelementhandler;
    }

    /**
     * Every field stays null until its matching child arrives.
     */
    public PositionElement3 position;
    public PositionElement3 altPosition;
    public MacroElement macroElement;
    public ChildElementHandler childHandler;
    public MacroElement2 macroElement2;
    public PublishNode publishNode;
    public DocumentElementHandler documentHandler;
}
