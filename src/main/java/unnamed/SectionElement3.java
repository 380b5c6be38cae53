/*
 * Collects the children of one XML element. dispatchChild routes namespace 28 children by local
 * name, setting a single header or adding to an entry list. Every other child goes to the base
 * class.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class SectionElement3 extends ElementBase
{

    public List entries;
    public ChildListHandler2 header;

    public SectionElement3(int defaultNamespace, int defaultType)
    {
        super(defaultNamespace, defaultType);
    }

    @Override
    public void attachChild(int namespaceUri, int localName, ChildElement3 child)
    {

        switch (namespaceUri)
        {

        case 28:
            switch (localName)
            { 
            // children
            case 824:
                // A later header child replaces the earlier one.
                setHeader((ChildListHandler2) child);
                return;

            case 1030:
                addEntry((DataValidationElement) child);
                return;
            }

            break;
        }

        super.attachChild(namespaceUri, localName, child);
    }

    public void addEntry(DataValidationElement value)
    {
        // The list is created lazily, so entries stays null when the element had no such child.
        if (entries == null)
        {
            entries = new ArrayList();
        }
        entries.add(value);
    }

    public void setHeader(ChildListHandler2 value)
    {
        header = value;
    }

}
