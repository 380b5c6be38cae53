/*
 * The w:lvlOverride element of a w:num: the level it overrides (ilvl attribute), an optional
 * w:startOverride and an optional w:lvl that replaces the abstract level's properties.
 */
package unnamed;

import java.math.BigInteger;

import org.xml.sax.Attributes;

public class ListLevelProps extends XmlElement3
{
    public BigInteger level;
    public DecimalElement levelDef;
    public ParagraphNumbering numbering;

    public ListLevelProps(int nsId, int type)
    {
        super(nsId, type);
    }

    public void setLevel(BigInteger level)
    {
        this.level = level;
    }

    public void setLevelDef(DecimalElement levelDef)
    {
        this.levelDef = levelDef;
    }

    public void setNumbering(ParagraphNumbering numbering)
    {
        this.numbering = numbering;
    }

    @Override
    public void attachChild(int nsId, int type, ChildElement3 entity)
    {
        if (nsId == 35)
        {
            switch (type)
            {
                case 1160:
                    setNumbering((ParagraphNumbering) entity);
                    return;
                case 1785:
                    setLevelDef((DecimalElement) entity);
                    return;
            }
        }
        super.attachChild(nsId, type, entity);
    }

    @Override
    public void startElement(String namespaceURI, String localName, String qName, Attributes attr)
    {
        String attrValue = attr.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "ilvl");
        if (attrValue != null)
            setLevel(parseBigInteger(attrValue));
        super.startElement(namespaceURI, localName, qName, attr);
    }
}
