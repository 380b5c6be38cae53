/*
 * Collects criterion child elements parsed from markup and records whether they are joined by
 * conjunction, which is read from the element's "and" attribute.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class FilterCriteria extends ElementBase
{
    public List criteria;

    public Boolean conjunction;

    public FilterCriteria(int ns, int tag)
    {
        super(ns, tag);
    }

    public void setConjunction(Boolean b)
    {
        conjunction = b;
    }

    @Override
    public void attachChild(int childTag, int nns, ChildElement3 child)
    {
        // Only child tag 28 with nns 590 is kept as a criterion; every other combination goes to
        // the base class.
        if (childTag != 28) {
            super.attachChild(childTag, nns, child);
            return;
        }
        switch (nns) {
            default:
                super.attachChild(childTag, nns, child);
                break;
            case 590:
                addCriteria((MarkupElement73)child);
                break;
        }
    }

    public void addCriteria(MarkupElement73 criterion)
    {
        // The list is created lazily, so criteria stays null until the first criterion arrives.
        if (criteria == null) {
            criteria = new ArrayList();
        }
        criteria.add(criterion);
    }

    @Override
    public void startElement(String namespaceURI, String localName, String qName, Attributes attributes)
    {
        // conjunction stays null when the attribute is absent; the attribute is applied before the
        // base class handles the element.
        String value = attributes.getValue("and");
        if (value != null) {
            setConjunction(BooleanParser.valueOf(value));
        }
        super.startElement(namespaceURI, localName, qName, attributes);
    }
}
