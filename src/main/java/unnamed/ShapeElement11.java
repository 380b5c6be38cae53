/*
 * Parses a shape element: createChild builds the typed holder for two namespace-24 child names and
 * attachChild stores it in the matching field, while startElement reads the id and name attributes
 * before the superclass handles them.
 */
package unnamed;

import org.xml.sax.Attributes;

public class ShapeElement11 extends XmlElement3 {

    public long id;

    public String name;

    public ListItemHolder shapeProperties;

    public ListHolder fill;

    public ShapeElement11(int i, int j) {
        super(i, j);
    }

    @Override
    public void attachChild(int i, int j, ChildElement3 t)
    {
        switch (j) {
            case 824:
                if (i == 24) {
                    setShapeProperties((ListItemHolder) t);
                    return;
                }
                break;
            case 1725:
                if (i == 24) {
                    setFill((ListHolder) t);
                    return;
                }
                break;
        }
        super.attachChild(i, j, t);
    }

    public void setFill(ListHolder shapefillelement)
    {
        fill = shapefillelement;
    }

    public void setShapeProperties(ListItemHolder shapetreeelement)
    {
        shapeProperties = shapetreeelement;
    }

    @Override
    public ChildElement3 createChild(int i, int j)
    {
        // These cases match attachChild's, so each child built here has the type its setter casts
        // to; other names get the superclass's child.
        switch (j) {
            case 824:
                if (i == 24) {
                    return new ListItemHolder(i, j);
                }
                break;
            case 1725:
                if (i == 24) {
                    return new ListHolder(i, j);
                }
                break;
        }
        return super.createChild(i, j);
    }

    public void setId(long l)
    {
        id = l;
    }

    public void setName(String s)
    {
        name = s;
    }

    @Override
    public void startElement(String s, String s1, String s2, Attributes attributes)
    {
        String value = attributes.getValue("id");
        // An absent id leaves the field at 0 for a fresh element; a present one must be a decimal
        // long, or Long.parseLong throws NumberFormatException before name is read.
        if (value != null) {
            setId(Long.parseLong(value));
        }
        value = attributes.getValue("name");
        if (value != null) {
            setName(value);
        }
        super.startElement(s, s1, s2, attributes);
    }
}
