/*
 * Reads a table definition's attributes from a SAX start tag into public fields, then lets
 * XmlElement3 finish the element. Every attribute is optional. An absent one leaves its field as
 * it was: null for the two page counts and 0 for the other numbers.
 */
package unnamed;

import org.xml.sax.Attributes;

public class TableDefinitionElement extends XmlElement3
{
    public Long colPageCount;
    public Long rowPageCount;
    public long firstDataCol;
    public long firstDataRow;
    public String ref;
    public long firstHeaderRow;

    public TableDefinitionElement(int namespaceId, int elementId)
    {
        super(namespaceId, elementId);
    }

    public void setRef(String ref)
    {
        this.ref = ref;
    }

    @Override
    public void attachChild(int namespaceId, int elementId, ChildElement3 child)
    {
        // Adds no child handling of its own.
        super.attachChild(namespaceId, elementId, child);
    }

    public void setFirstDataCol(long firstDataCol)
    {
        this.firstDataCol = firstDataCol;
    }

    public void setFirstDataRow(long firstDataRow)
    {
        this.firstDataRow = firstDataRow;
    }

    public void setColPageCount(Long colPageCount)
    {
        this.colPageCount = colPageCount;
    }

    public void setFirstHeaderRow(long firstHeaderRow)
    {
        this.firstHeaderRow = firstHeaderRow;
    }

    public void setRowPageCount(Long rowPageCount)
    {
        this.rowPageCount = rowPageCount;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes)
    {
        String value = attributes.getValue("colPageCount");

        if (value != null)
        {
            // The page counts are parsed through the inherited getLong into boxed Longs. The other
            // numeric attributes use Long.parseLong, which throws NumberFormatException on text
            // that is not a decimal number.
            this.setColPageCount(this.getLong(value));
        }

        value = attributes.getValue("firstDataCol");

        if (value != null)
        {
            this.setFirstDataCol(Long.parseLong(value));
        }

        value = attributes.getValue("firstDataRow");

        if (value != null)
        {
            this.setFirstDataRow(Long.parseLong(value));
        }

        value = attributes.getValue("firstHeaderRow");

        if (value != null)
        {
            this.setFirstHeaderRow(Long.parseLong(value));
        }

        value = attributes.getValue("ref");

        if (value != null)
        {
            this.setRef(value);
        }

        value = attributes.getValue("rowPageCount");

        if (value != null)
        {
            this.setRowPageCount(this.getLong(value));
        }

        // The base handling runs only after all the attributes are stored.
        super.startElement(uri, localName, qName, attributes);
    }
}
