/*
 * Element node that reads the count, disablePrompts, xWindow and yWindow attributes into nullable
 * boxed fields and collects DataValidation children into a list. Attributes are applied before the
 * base class sees the start event, and an absent attribute leaves its field null.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class ViewNode extends ElementBase {
    public List children;
    public Boolean disablePrompts;
    public Long xWindow;
    public Long yWindow;
    public Long count;

    public ViewNode(int i, int i1) {
        super(i, i1);
    }

    public void setXWindow(Long l)
    {
        xWindow = l;
    }

    public void setYWindow(Long l)
    {
        yWindow = l;
    }

    @Override
    public void attachChild(int i, int j, ChildElement3 childelement)
    {
        // Only the pair (28, 632) is captured here. The cast assumes the child made for that pair
        // is a DataValidation, and any other pair goes to the base handler.
        if(i == 28)
        {
            switch(j)
            {
            case 632: 
                addChild((DataValidation)childelement);
                return;
            }
        }
        super.attachChild(i, j, childelement);
    }

    
    /**
     * The list is created with the first child, so children stays null when no matching child
     * arrives.
     */
    public void addChild(DataValidation datavalidation)
    {
        if(children == null)
            children = new ArrayList();
        children.add(datavalidation);
    }

    public void setCount(Long long1)
    {
        count = long1;
    }

    public void setDisablePrompts(Boolean boolean1)
    {
        disablePrompts = boolean1;
    }

    @Override
    public void startElement(String s, String s1, String s2, Attributes attributes)
    {
        String s3 = attributes.getValue("count");
        if(s3 != null)
            setCount(getLong(s3));
        s3 = attributes.getValue("disablePrompts");
        if(s3 != null)
            setDisablePrompts(BooleanParser.valueOf(s3));
        s3 = attributes.getValue("xWindow");
        if(s3 != null)
            setXWindow(getLong(s3));
        s3 = attributes.getValue("yWindow");
        if(s3 != null)
            setYWindow(getLong(s3));
        super.startElement(s, s1, s2, attributes);
    }
}
