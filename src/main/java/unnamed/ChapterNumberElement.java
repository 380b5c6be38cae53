/*
 * Reads four WordprocessingML-namespace attributes from a SAX start-element event into public
 * fields, converting each through an enum lookup or a BigInteger parse. It then passes the event
 * on to the superclass. An attribute missing from the element leaves its field unchanged, which is
 * null for a new instance.
 */
package unnamed;

/**
 * A place to set the rules for numbering chapters.
 * @see NumberingFormat
 * @see Punctuation
 */
public class ChapterNumberElement extends XmlElement3 {

    public Punctuation chapterSeparator;

    public NumberingFormat numberFormat;

    public java.math.BigInteger chapterStyle;

    public java.math.BigInteger startNumber;


    public ChapterNumberElement(int elementId, int namespaceId) {
        super(elementId, namespaceId);
    }

    @Override
    public void processRange(int basePosition, int fromPos, ChildElement3 tempAtts) {
        super.processRange(basePosition, fromPos, tempAtts);
    }

    public void setChapterSeparator(Punctuation v) {
        chapterSeparator = v;
    }

    public void setNumberFormat(NumberingFormat v) {
        numberFormat = v;
    }

    public void setChapterStyle(java.math.BigInteger v) {
        chapterStyle = v;
    }

    public void setStartNumber(java.math.BigInteger v) {
        startNumber = v;
    }

    @Override
    public void startElement(String uri, String fromPos, String folderCount, org.xml.sax.Attributes timePartIndex) {
        String queryGroupId = null;
        // The one variable is reused for every lookup, and each setter runs only when getValue
        // returns non-null, so a missing attribute never clears a field.
        if ((queryGroupId = timePartIndex.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "chapSep")) != null)
            setChapterSeparator(Punctuation.fromValue(queryGroupId));
        if ((queryGroupId = timePartIndex.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "chapStyle")) != null)
            setChapterStyle(parseBigInteger(queryGroupId));
        if ((queryGroupId = timePartIndex.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "fmt")) != null)
            setNumberFormat(NumberingFormat.fromValue(queryGroupId));
        if ((queryGroupId = timePartIndex.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "start")) != null)
            setStartNumber(parseBigInteger(queryGroupId));
        super.startElement(uri, fromPos, folderCount, timePartIndex);
    }
}
