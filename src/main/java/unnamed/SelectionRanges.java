/*
 * Collects a selection element's numeric attributes and its range list. The sqref attribute is
 * split into separate reference strings. Child entries with id 1627 in namespace 28 are gathered
 * as ranges. Both lists stay null until their first element is added.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class SelectionRanges extends ElementBase
{
	public Long current;
    /**
     * Raw List of String, filled only by addSqref.
     */
    public List sqrefs;
	public Long show;

    /**
     * Raw List of NamedEntry2 children, in the order they arrive.
     */
    public List ranges;


    public SelectionRanges(int ns, int id)
    {
        super(ns, id);
    }

    public void setCurrent(Long current) {
        this.current = current;
    }

    public void setShow(Long show) {
        this.show = show;
    }

    @Override
    public void attachChild(int ns, int id, ChildElement3 content)
    {
        switch (ns)
        {
            case 28:
                switch (id)
                {
                    case 1627:
                        addRange((NamedEntry2)content);
                        return;
                }
                break;
        }
        super.attachChild(ns,id,content);
    }

    public void addRange(NamedEntry2 range)
    {
        // Created lazily, so an element with no range children leaves ranges null rather than
        // empty.
        if (ranges==null)
            ranges = new ArrayList();

        ranges.add(range);
    }

    public void addSqref(String sqref)
    {
        if (sqrefs==null)
            sqrefs = new ArrayList();

        sqrefs.add(sqref);
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes)
    {
        String str;

        if ((str = attributes.getValue("current"))!=null)
            setCurrent(getLong(str));

        if ((str = attributes.getValue("show"))!=null)
            setShow(getLong(str));

        // The sqref attribute is split into several list entries here instead of being stored as
        // one string.
        if ((str = attributes.getValue("sqref"))!=null)
        {
            setSqref(str);
        }

        super.startElement(uri,localName,qName,attributes);
    }

    /** Splits the value on commas and whitespace and adds each part. */
    public void setSqref(String str) 
    {
        // Runs of commas and whitespace count as one separator, so "A1:B2, C3,D4" gives "A1:B2",
        // "C3" and "D4". A leading separator produces an empty first entry, while trailing
        // separators are dropped by String.split.
        String[] refs = str.split("([,]|\\s)+");
        for (int i=0; i<refs.length; i++)
        {
            addSqref(refs[i]);
        }

    }
}
