/*
 * Collects four edge lists (bottom, left, right, top) from the b, l, r and t attributes of an XML
 * element. Each attribute value is split into string tokens, which are appended to the matching
 * list. A list is created on its first add, so it stays null when its attribute is absent.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class EdgeSpec extends XmlElement3
{
    public List bottom;
    public List left;
    public List right;
    public List top;

    public EdgeSpec(int namespaceId, int elementId)
    {
        super(namespaceId, elementId);
    }

    public void parseBottom(String s)
    {
        // The separator is any run of commas and whitespace, so "1, 2  3" gives "1", "2" and "3".
        // A leading separator yields an empty first token, and an empty value yields one empty
        // token. split drops trailing empty tokens.
        String as[] = s.split("([,]|\\s)+");
        for(int i = 0; i < as.length; i++)
        {
            addBottom(as[i]);
        }
    }

    public void addLeft(String string)
    {
        if(left == null)
        {
            left = new ArrayList();
        }
        left.add(string);
    }

    public void parseLeft(String s)
    {
        String as[] = s.split("([,]|\\s)+");
        for(int i = 0; i < as.length; i++)
        {
            addLeft(as[i]);
        }
    }

    public void parseRight(String s)
    {
        String as[] = s.split("([,]|\\s)+");
        for(int i = 0; i < as.length; i++)
        {
            addRight(as[i]);
        }
    }

    public void addTop(String string)
    {
        if(top == null)
        {
            top = new ArrayList();
        }
        top.add(string);
    }

    public void parseTop(String s)
    {
        String as[] = s.split("([,]|\\s)+");
        for(int i = 0; i < as.length; i++)
        {
            addTop(as[i]);
        }
    }

    @Override
    public void attachChild(int i, int j, ChildElement3 childelement)
    {
        super.attachChild(i, j, childelement);
    }

    public void addBottom(String string)
    {
        if(bottom == null)
        {
            bottom = new ArrayList();
        }
        bottom.add(string);
    }

    public void addRight(String string)
    {
        if(right == null)
        {
            right = new ArrayList();
        }
        right.add(string);
    }

    /**
     * The attributes are read before the superclass handles the element. Calling startElement
     * again on the same object appends to the existing lists rather than replacing them.
     */
    @Override
    public void startElement(String s, String s1, String s2, Attributes attributes)
    {
        String s3 = attributes.getValue("b");
        if(s3 != null)
        {
            parseBottom(s3);
        }
        String s4 = attributes.getValue("l");
        if(s4 != null)
        {
            parseLeft(s4);
        }
        String s5 = attributes.getValue("r");
        if(s5 != null)
        {
            parseRight(s5);
        }
        String s6 = attributes.getValue("t");
        if(s6 != null)
        {
            parseTop(s6);
        }
        super.startElement(s, s1, s2, attributes);
    }
}
