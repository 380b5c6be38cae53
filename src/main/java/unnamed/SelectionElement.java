/*
 * Holds a selection read from SAX start-element attributes: the active cell, its ID, the pane and
 * the ranges from sqref. startElement stores only the attributes that are present, then passes on
 * to the superclass.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class SelectionElement extends XmlElement3
{

    /**
     * Created lazily by addRange, so it stays null until a range is added.
     */
    public List ranges;
    public String activeCell;
    public Long activeCellId;
    public Corner2 pane;

    public SelectionElement(int i, int j)
    {
        super(i, j);
    }

    public void setActiveCellId(Long long1)
    {
        activeCellId = long1;
    }

    public void setActiveCell(String activeCell)
    {
        this.activeCell = activeCell;
    }

    @Override
    public void attachChild(int i, int j, ChildElement3 xmlelement)
    {
        super.attachChild(i, j, xmlelement);
    }

    public void setPane(Corner2 pane)
    {
        this.pane = pane;
    }

    public void addRange(String s)
    {
        if(ranges == null)
            ranges = new ArrayList();
        ranges.add(s);
    }

    public void setSqref(String s)
    {
        // Splits on runs of commas and whitespace, so "A1:B2 C3,D4" gives three ranges; a leading
        // separator yields an empty first range.
        String as[] = s.split("([,]|\\s)+");
        for(int i = 0; i < as.length; i++)
            addRange(as[i]);

    }

    @Override
    public void startElement(String s, String s1, String s2, Attributes attributes)
    {
        String s3 = attributes.getValue("activeCell");
        if(s3 != null)
            setActiveCell(s3);
        String s4 = attributes.getValue("activeCellId");
        if(s4 != null)
            setActiveCellId(getLong(s4));
        String s5 = attributes.getValue("pane");
        if(s5 != null)
            setPane(Corner2.fromValue(s5));
        String s6 = attributes.getValue("sqref");
        if(s6 != null)
            setSqref(s6);
        super.startElement(s, s1, s2, attributes);
    }
}
