/*
 * Holds the chapter-numbering settings of a WordprocessingML element, filled from its attributes
 * when the SAX parser reports the element start. startElement looks up each attribute in the main
 * WordprocessingML namespace, converts it to a typed value and passes it to the matching setter,
 * then hands the element on to XmlElement3. A field stays null unless its attribute was present.
 * attachChild adds no handling of its own and leaves every child to the base class.
 */
package unnamed;

import java.math.BigInteger;

import org.xml.sax.Attributes;

public class ChapterNumbering
        extends XmlElement3 {
    public OptionalBoolean chapterNumber;
    public OptionalBoolean noLabel;
    /**
     * Set from the heading attribute through parseBigInteger.
     */
    public BigInteger headingLevel;
    public Placement position;
    public Punctuation separator;
    public NumberingFormat numberFormat;
    public String name;

    public ChapterNumbering(int namespaceKey, int localKey) {
        super(namespaceKey, localKey);
    }

    public void setChapterNumber(final OptionalBoolean chapNum_) {
        this.chapterNumber = chapNum_;
    }

    public void setNoLabel(final OptionalBoolean noLabel_) {
        this.noLabel = noLabel_;
    }

    public void setHeadingLevel(final BigInteger headingLevel_) {
        this.headingLevel = headingLevel_;
    }

    public void attachChild(int namespaceKey, int localKey, ChildElement3 child) {
        super.attachChild(namespaceKey, localKey, child);
    }

    public void setPosition(final Placement position_) {
        this.position = position_;
    }

    public void setSeparator(final Punctuation separator_) {
        this.separator = separator_;
    }

    public void setNumberFormat(final NumberingFormat numberFormat_) {
        this.numberFormat = numberFormat_;
    }

    public void setName(final String name_) {
        this.name = name_;
    }

    /**
     * Each attribute is looked up by namespace URI and local name. When an attribute is missing,
     * getValue gives null and its setter is skipped, so any value set earlier on this object is
     * kept rather than cleared.
     */
    public void startElement(String namespaceUri, String localName, String qualifiedName, Attributes attributeSet) {
        String tmpAttr = null;

        tmpAttr = attributeSet.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "chapNum");
        if (tmpAttr != null)
            setChapterNumber(new OptionalBoolean(tmpAttr));

        tmpAttr = attributeSet.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "heading");
        if (tmpAttr != null)
            setHeadingLevel(parseBigInteger(tmpAttr));

        tmpAttr = attributeSet.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "name");
        if (tmpAttr != null)
            setName(tmpAttr);

        tmpAttr = attributeSet.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "noLabel");
        if (tmpAttr != null)
            setNoLabel(new OptionalBoolean(tmpAttr));

        tmpAttr = attributeSet.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "numFmt");
        if (tmpAttr != null)
            setNumberFormat(NumberingFormat.fromValue(tmpAttr));

        tmpAttr = attributeSet.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "pos");
        if (tmpAttr != null)
            setPosition(Placement.fromString(tmpAttr));

        tmpAttr = attributeSet.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "sep");
        if (tmpAttr != null)
            setSeparator(Punctuation.fromValue(tmpAttr));

        // The base call comes last, after every present attribute has been stored on this object.
        super.startElement(namespaceUri, localName, qualifiedName, attributeSet);
    }
}
