/*
 * Reads five attributes of the WordprocessingML main namespace into fields when the element
 * starts. combine, vert and vertCompress are wrapped in OptionalBoolean, combineBrackets goes
 * through BracketStyle.fromString, and id is parsed as a BigInteger. Any absent attribute leaves
 * its field null. All children go to ElementBase.
 */
package unnamed;

import java.math.BigInteger;

import org.xml.sax.Attributes;

public class CombineElement extends ElementBase {
	public BigInteger id;
	public OptionalBoolean combine;
	public BracketStyle combineBrackets;
	public OptionalBoolean vert;
	public OptionalBoolean vertCompress;

	public CombineElement(int namespaceId, int elementId)
	{
		super(namespaceId, elementId);
	}

	public void setCombine(OptionalBoolean combine)
	{
		this.combine=combine;
	}

	public void setVert(OptionalBoolean vert)
	{
		this.vert=vert;
	}

	public void setVertCompress(OptionalBoolean vertCompress)
	{
		this.vertCompress=vertCompress;
	}

	/**
	 * Adds nothing to the base behaviour, so every child of this element is handled by
	 * ElementBase.
	 */
	@Override
    public void attachChild(int namespaceId, int elementId, ChildElement3 child)
	{
		super.attachChild(namespaceId, elementId, child);
	}

	public void setCombineBrackets(BracketStyle combineBrackets)
	{
		this.combineBrackets=combineBrackets;
	}

	public void setId(BigInteger id)
	{
		this.id=id;
	}

	@Override
	public void startElement(String namespaceuri, String localname, String rawname,Attributes atts)
	{
		String str;
		// Looked up by namespace URI and local name, so an attribute with the same local name but
		// no namespace, or another one, is not read.
		str = atts.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "combine");
		if (str != null)
			setCombine(new OptionalBoolean(str));
		str = atts.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "combineBrackets");
		// The bracket type goes through BracketStyle.fromString.
		if (str != null)
			setCombineBrackets(BracketStyle.fromString(str));
		// The id is parsed with ElementBase.parseBigInteger, which allows values beyond the long
		// range.
		str = atts.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "id");
		if (str != null)
			setId(this.parseBigInteger(str));

		str = atts.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "vert");
		if (str != null)
			setVert(new OptionalBoolean(str));
		str=atts.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "vertCompress");
		if (str!=null)
			setVertCompress(new OptionalBoolean(str));

		// Called after the fields are set, so the base start handling sees them already filled.
		super.startElement(namespaceuri, localname, rawname,atts);
	}
}
