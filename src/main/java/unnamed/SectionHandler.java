/*
 * Collects two children of a section, its properties and a drawing, by the (rule, pos) pair given
 * to setChild. Other positions under rule 16, and all other rules, go to ElementBase.
 */
package unnamed;

public class SectionHandler
    extends ElementBase
{
    public ValueElement20   props;
    public MathValueElement3 drawing;

    public SectionHandler(int rule, int pos)
    {
        super(rule, pos);
    }

    @Override
    public void attachChild(int rule, int pos, ChildElement3 element)
    {
        switch (rule)
        {
            case 16:
                switch (pos)
                {
                    // Each cast relies on the caller passing the element type that belongs to that
                    // position; a mismatch throws ClassCastException.
                    case 566:
                        setSectionProperties((ValueElement20) element);
                        return;
                    case 1206:
                        setDrawing((MathValueElement3) element);
                        return;
                }
                break;
        }
        super.attachChild(rule, pos, element);
    }

    public void setDrawing(MathValueElement3 value)
    {
        drawing = value;
    }

    public void setSectionProperties(ValueElement20 value)
    {
        props = value;
    }
}
