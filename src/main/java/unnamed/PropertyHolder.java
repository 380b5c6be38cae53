/*
 * Stores chosen child elements of a deserialised element in typed public fields while the element
 * tree is built. The parser calls attachChild for each finished child. A namespace 16 child with a
 * recognised local name is cast and stored through the matching setter, and any other child goes
 * to ElementBase unchanged.
 */
package unnamed;

public class PropertyHolder extends ElementBase
{

    public MathValueElement5 firstBorder;

    public MathValueElement5 secondBorder;

    public MathValueElement cellSpacing;

    public MathValueElement5 thirdBorder;

    public ShadingElement shading;

    public GroupedStyleElement revision;

    /**
     * Constructor for a sax deserialised element
     * 
     * @param property
     * @param element
     */
    public PropertyHolder(int property, int element)
    {
        super(property, element);
    }

    /*
     * (non-Javadoc)
     * 
     * @see unnamed.ElementBase#attachChild(int, int, unnamed.ChildElement3)
     */
    @Override
    public void attachChild(int property, int local, ChildElement3 child)
    {
        // Only namespace 16 is inspected. Each case casts child to the field's type, so a child of
        // another class under a matching name throws ClassCastException.
        if (property == 16)
        {
            switch (local)
            {
                case 317:
                    setFirstBorder((MathValueElement5) child);
                    break;

                case 794:
                    setSecondBorder((MathValueElement5) child);
                    break;

                case 1652:
                    setThirdBorder((MathValueElement5) child);
                    break;

                case 1706:
                    setShading((ShadingElement) child);
                    break;

                case 954:
                    setCellSpacing((MathValueElement) child);
                    break;

                case 577:
                    setRevision((GroupedStyleElement) child);
                    break;

                default:
                    // An unrecognised name in namespace 16 falls back to the base handling, just
                    // as children of other namespaces do.
                    super.attachChild(property, local, child);
            }
        }
        else
        {
            super.attachChild(property, local, child);
        }
    }

    /**
     * @param change
     */
    public void setRevision(GroupedStyleElement change)
    {
        // A later child of the same name replaces the earlier one, because every setter keeps only
        // the last value it is given.
        this.revision = change;
    }

    /**
     * @param border
     */
    public void setFirstBorder(MathValueElement5 border)
    {
        this.firstBorder = border;
    }

    /**
     * @param shading
     */
    public void setShading(ShadingElement shading)
    {
        this.shading = shading;
    }

    /**
     * @param border
     */
    public void setSecondBorder(MathValueElement5 border)
    {
        this.secondBorder = border;
    }

    /**
     * @param border
     */
    public void setThirdBorder(MathValueElement5 border)
    {
        this.thirdBorder = border;
    }

    /**
     * @param spacing
     */
    public void setCellSpacing(MathValueElement spacing)
    {
        this.cellSpacing = spacing;
    }

}
