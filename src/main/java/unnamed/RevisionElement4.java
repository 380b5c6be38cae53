/*
 * Reads author and date attributes in the WordprocessingML namespace from a SAX start-element
 * event into public fields, then passes the event to the superclass.
 */
package unnamed;

/**
 * Element carrying a revision's author and date attributes.
 */
public class RevisionElement4 extends IdNumberElement {

    public String author;

    public DateTime date;

    public RevisionElement4(int elementId, int namespaceId) {
        super(elementId, namespaceId);
    }

    public void setAuthor(String v) {
        author = v;
    }

    @Override
    public void processRange(int basePosition, int fromPos, ChildElement3 tempAtts) {
        super.processRange(basePosition, fromPos, tempAtts);
    }

    public void setDate(DateTime v) {
        date = v;
    }

    @Override
    public void startElement(String uri, String fromPos, String folderCount, org.xml.sax.Attributes timePartIndex) {
        String queryGroupId = null;
        // Each attribute is set only when present. The author text is stored as given, while the
        // date text goes through the DateTime constructor.
        if ((queryGroupId = timePartIndex.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "author")) != null)
            setAuthor(queryGroupId);
        if ((queryGroupId = timePartIndex.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "date")) != null)
            setDate(new DateTime(queryGroupId));
        super.startElement(uri, fromPos, folderCount, timePartIndex);
    }

}
