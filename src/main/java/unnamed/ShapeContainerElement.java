package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Stores the children of a shape element in namespace id 1 by local name id. Four ids each fill a
 * single field, so a repeated child replaces the earlier one. Id 1655 may repeat, and each
 * occurrence is appended to items. Any other child goes to ElementBase. No createChild override
 * exists here, so the casts depend on the base class building the matching types.
 */
public class ShapeContainerElement extends ElementBase
{
    public ShapePropertiesElement shapeProperties;
    public IntValueElement2 locks;
    public ChildList textBody;
    public Theme styleReference;
    /**
     * Stays null until the first item arrives, so readers must check for null as well as for
     * emptiness.
     */
    public List items;

    public ShapeContainerElement(int uri, int localName)
    {
        super(uri, localName);
    }

    @Override
    public void attachChild(int child_uri, int localName, ChildElement3 o)
    {
        switch (child_uri)
        {
            case 1:
                switch (localName)
                {
                    case 824:
                        setTextBody((ChildList) o);
                        return;
                    case 617:
                        setShapeProperties((ShapePropertiesElement) o);
                        return;
                    case 869:
                        setLocks((IntValueElement2) o);
                        return;
                    case 1655:
                        addItem((ShapeItem) o);
                        return;
                    case 2029:
                        setStyleReference((Theme) o);
                        return;
                }
                break;
        }
        super.attachChild(child_uri, localName, o);
    }

    public void setTextBody(ChildList value)
    {
        this.textBody = value;
    }

    public void setShapeProperties(ShapePropertiesElement value)
    {
        this.shapeProperties = value;
    }

    public void setLocks(IntValueElement2 value)
    {
        this.locks = value;
    }

    public void addItem(ShapeItem value)
    {
        if (items == null)
        {
            items = new ArrayList();
        }
        items.add(value);
    }

    public void setStyleReference(Theme value)
    {
        this.styleReference = value;
    }

}
