/*
 * Gathers a numbering element's parts during SAX parsing. The h attribute becomes heading, and
 * children in namespace 0 are routed by tag: 824 to the single numbering value and 1900 to an
 * ordered list of level overrides. All other children go to ElementBase.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class NumberingElement2 extends ElementBase
{

    public NumberingElement2(int ns, int id)
    {
        super(ns, id);
    }

    @Override
    public void attachChild(int ns, int tag, ChildElement3 element)
    {
        switch(ns)
        {
        case 0: // '\0'
            switch(tag)
            {
            case 824:
                // A second tag-824 child replaces the first.
                setNumbering((ConstructedValue) element);
                return;

            case 1900:
                addLevelOverride((TableCellElement) element);
                return;
            }
            break;
        }
        super.attachChild(ns, tag, element);
    }

    public ConstructedValue numbering;

    public void setNumbering(ConstructedValue numbering)
    {
        this.numbering = numbering;
    }

    /**
     * Null until the first override arrives; each override is appended, so the list keeps arrival
     * order and duplicates.
     */
    public List levelOverrides;

    public void addLevelOverride(TableCellElement levelOverride)
    {
        if(levelOverrides == null)
        {
            levelOverrides = new ArrayList();
        }
        levelOverrides.add(levelOverride);
    }

    public String heading;

    public void setHeading(String h)
    {
        heading = h;
    }

    @Override
    public void startElement(String ns, String localName, String qName, Attributes attributes)
    {
        String v = attributes.getValue("h");
        if(v != null)
        {
            setHeading(v);
        }
        super.startElement(ns, localName, qName, attributes);
    }

}
