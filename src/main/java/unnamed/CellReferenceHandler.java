/*
 * Turns an element's optional "i", "r" and "t" attributes into a numeric index, a numeric
 * reference and a type code, and collects one kind of child element into a list. All other
 * children, and the rest of start-element handling, are passed on to the base class.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class CellReferenceHandler extends XmlElement3
{
    public Long index;
    public Long reference;
    public List cells;
    public CellTypeCode type;

    public CellReferenceHandler(int namespace, int tag)
    {
        super(namespace, tag);
    }

    public void setIndex(Long index)
    {
        this.index = index;
    }

    public void setReference(Long reference)
    {
        this.reference = reference;
    }

    @Override
    public void attachChild(int namespace, int tag, ChildElement3 child) {
		// Only a child with namespace 28 and tag 2085 is kept here; any other pair falls through
		// to the base class rather than being dropped.
		boolean handled = false;

		if (namespace == 28) {
			switch (tag) {
			case 2085:
				addCell((ValueElement17) child);
				handled = true;
				break;
			}
		}

		if (!handled) {
			super.attachChild(namespace, tag, child);
		}
	}

   public void setType(CellTypeCode type)
    {
        this.type = type;
    }

    public void addCell(ValueElement17 cell)
    {
        // The list is created on the first add, so cells stays null, not empty, when no matching
        // child arrives.
        if(cells == null)
            cells = new ArrayList();
        cells.add(cell);
    }

    @Override
    public void startElement(String uri, String name, String qName, Attributes atts)
    {
        // A missing attribute leaves its field unchanged, which is null on a new instance.
        String valueStr = atts.getValue("i");
        if(valueStr != null)
            setIndex(getLong(valueStr));

        valueStr = atts.getValue("r");
        if(valueStr != null)
            setReference(getLong(valueStr));

        valueStr = atts.getValue("t");
        if(valueStr != null)
            setType(CellTypeCode.fromValue(valueStr));

        super.startElement(uri, name, qName, atts);
    }
}
