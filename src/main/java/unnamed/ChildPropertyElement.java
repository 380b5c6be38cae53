/*
 * Keeps the TextFrame and AnchorInfo children of a parsed element, matched in namespace 2 by codes
 * 412 and 414; other children go to the base class.
 */
package unnamed;

public class ChildPropertyElement
    extends ElementBase
{
    public ChildPropertyElement(int namespace, int element)
    {
        super(namespace, element);
    }

    @Override
    public void attachChild(int namespace, int element, ChildElement3 child)
    {
        if(namespace == 2)
        {
            switch(element)
            {
            default:
                break;

            // A repeated child replaces the earlier one, and a child of another type throws
            // ClassCastException.
            case 412: 
                setTextFrame((TextFrame)child);
                return;

            case 414: 
                setAnchorInfo((AnchorInfo)child);
                return;
            }
        }
        super.attachChild(namespace, element, child);
    }

    public void setTextFrame(TextFrame textframe)
    {
        textFrame = textframe;
    }

    public void setAnchorInfo(AnchorInfo anchorinfo)
    {
        anchorInfo = anchorinfo;
    }

    public TextFrame textFrame;
    public AnchorInfo anchorInfo;
}
