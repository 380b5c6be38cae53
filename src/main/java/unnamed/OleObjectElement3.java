/*
 * Parses an embedded-object element: startElement copies its attributes into fields, and
 * attachChild stores three kinds of namespace-24 children, passing everything else to the
 * superclass.
 */
package unnamed;

import org.xml.sax.Attributes;

public class OleObjectElement3 extends XmlElement3 {

    public String id;

    public PictureElement picture;

    public String spid;

    public GroupShape oleObject;

    public AutoUpdate hyperlink;

    public Boolean showAsIcon;

    public String progId;

    public Integer imgHeight;

    public Integer imgWidth;

    public String name;

    public OleObjectElement3(int i, int j) {
        super(i, j);
    }

    @Override
    public void attachChild(int i, int j, ChildElement3 t)
    {
        // Each case matches only in namespace 24; a matching name in another namespace breaks out
        // and reaches the superclass.
        switch (j) {
            case 780:
                if (i == 24) {
                    setPicture((PictureElement) t);
                    return;
                }
                break;
            case 1124:
                if (i == 24) {
                    setHyperlink((AutoUpdate) t);
                    return;
                }
                break;
            case 1414:
                if (i == 24) {
                    setOleObject((GroupShape) t);
                    return;
                }
                break;
        }
        // Reached for unmatched names and for matched names in other namespaces.
        super.attachChild(i, j, t);
    }

    public void setHyperlink(AutoUpdate shapenonvisualelement)
    {
        hyperlink = shapenonvisualelement;
    }

    public void setPicture(PictureElement pictureelement)
    {
        picture = pictureelement;
    }

    public void setSpid(String s)
    {
        spid = s;
    }

    public void setOleObject(GroupShape shapefillelement)
    {
        oleObject = shapefillelement;
    }

    public void setShowAsIcon(Boolean boolean1)
    {
        showAsIcon = boolean1;
    }

    public void setId(String s)
    {
        id = s;
    }

    public void setName(String s)
    {
        name = s;
    }

    @Override
    public void startElement(String s, String s1, String s2, Attributes attributes)
    {
        // The id is read from the relationships namespace, while every later attribute is looked
        // up by its unqualified name.
        String value = attributes.getValue("http://schemas.openxmlformats.org/officeDocument/2006/relationships", "id");
        // Each setter runs only when its attribute is present, so an absent attribute leaves the
        // field at its previous value, which is null for a fresh element.
        if (value != null) {
            setId(value);
        }
        value = attributes.getValue("imgH");
        if (value != null) {
            // Height and width are converted through getInteger before they are stored.
            setImgHeight(getInteger(value));
        }
        value = attributes.getValue("imgW");
        if (value != null) {
            setImgWidth(getInteger(value));
        }
        value = attributes.getValue("name");
        if (value != null) {
            setName(value);
        }
        value = attributes.getValue("progId");
        if (value != null) {
            setProgId(value);
        }
        value = attributes.getValue("showAsIcon");
        if (value != null) {
            // The showAsIcon text is converted by BooleanParser rather than stored as a string.
            setShowAsIcon(BooleanParser.valueOf(value));
        }
        value = attributes.getValue("spid");
        if (value != null) {
            setSpid(value);
        }
        // The superclass sees the attributes only after all fields are set.
        super.startElement(s, s1, s2, attributes);
    }

    public void setProgId(String s)
    {
        progId = s;
    }

    public void setImgHeight(Integer integer)
    {
        imgHeight = integer;
    }

    public void setImgWidth(Integer integer)
    {
        imgWidth = integer;
    }
}
