/*
 * Holds a layout child and three TextBody children for X, Y and Z, each assigned by its (rule,
 * pos) pair in setChild. createChild overrides the base factory only for rule 35, pos 655, where
 * it returns a TextBody. Every other pair, including the Y and Z positions, is created by
 * ElementBase.
 */
package unnamed;

public class AxisSetElement
    extends ElementBase
{
    public StringValueElement4 layout;
    public TextBody              axisX;
    public TextBody              axisY;
    public TextBody              axisZ;

    public AxisSetElement(int rule, int pos)
    {
        super(rule, pos);
    }

    @Override
    public void attachChild(int rule, int pos, ChildElement3 element)
    {
        switch (rule)
        {
            case 35:
                switch (pos)
                {
                    // Under rule 35, positions 479, 655 and 1715 take a TextBody, and 1714 takes
                    // the layout. A cast throws ClassCastException if the element does not match
                    // its position. Unknown positions break out to the base call.
                    case 479:
                        setAxisY((TextBody) element);
                        return;
                    case 655:
                        setAxisX((TextBody) element);
                        return;
                    case 1714:
                        setLayout((StringValueElement4) element);
                        return;
                    case 1715:
                        setAxisZ((TextBody) element);
                        return;
                }
                break;
        }
        super.attachChild(rule, pos, element);
    }

    public void setAxisX(TextBody value) {
        axisX = value;
    }

    public void setLayout(StringValueElement4 value)
    {
        layout = value;
    }

    @Override
    public ChildElement3 createChild(int rule, int pos)
    {
        switch (rule)
        {
            case 35:
                switch (pos)
                {
                    case 655:
                        return new TextBody(rule, pos);
                }
                break;
        }
        return super.createChild(rule, pos);
    }

    public void setAxisY(TextBody value)
    {
        axisY = value;
    }

    public void setAxisZ(TextBody value)
    {
        axisZ = value;
    }
}
