/*
 * Holds four edge values, a degree and a GradientPathType read from one element's attributes, plus
 * a list of PositionHolder children. startElement parses each present attribute with
 * parseDoubleObject or GradientPathType.fromValue before passing the event on. handleChild keeps
 * only one kind of child and sends the rest to ElementBase.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class Margins2
    extends ElementBase
{
    public List children;
    public Double bottom;
    public Double left;
    public Double right;
    public Double top;
    public Double degree;
    public GradientPathType kind;

    public Margins2(int i, int j)
    {
        super(i, j);
    }

    @Override
    public void attachChild(int namespaceId, int nameId, ChildElement3 child)
    {
        // Only the code pair 28 and 1788 is collected, and the cast fails with ClassCastException
        // if that child is not a PositionHolder.
        if(namespaceId == 28)
        {
            switch(nameId)
            {
            case 1788: 
                addChild((PositionHolder)child);
                return;
            }
        }
        // Every other child goes to the base class.
        super.attachChild(namespaceId, nameId, child);
    }

    public void setKind(GradientPathType type)
    {
        kind = type;
    }

    public void addChild(PositionHolder holder)
    {
        // The list is created for the first child, so children stays null when none arrive; it
        // keeps arrival order.
        if(children == null)
            children = new ArrayList();
        children.add(holder);
    }

    public void setBottom(Double value)
    {
        bottom = value;
    }

    public void setDegree(Double value)
    {
        degree = value;
    }

    public void setLeft(Double value)
    {
        left = value;
    }

    public void setRight(Double value)
    {
        right = value;
    }

    public void setTop(Double value)
    {
        top = value;
    }

    @Override
    public void startElement(String s, String s1, String s2, Attributes attributes)
    {
        // Every attribute is optional, and a missing one leaves its field null rather than zero.
        String s3 = attributes.getValue("bottom");
        if(s3 != null)
            setBottom(parseDoubleObject(s3));
        String s4 = attributes.getValue("degree");
        if(s4 != null)
            setDegree(parseDoubleObject(s4));
        String s5 = attributes.getValue("left");
        if(s5 != null)
            setLeft(parseDoubleObject(s5));
        String s6 = attributes.getValue("right");
        if(s6 != null)
            setRight(parseDoubleObject(s6));
        String s7 = attributes.getValue("top");
        if(s7 != null)
            setTop(parseDoubleObject(s7));
        String s8 = attributes.getValue("type");
        if(s8 != null)
            setKind(GradientPathType.fromValue(s8));
        // Called last, once all the fields have been filled.
        super.startElement(s, s1, s2, attributes);
    }
}
