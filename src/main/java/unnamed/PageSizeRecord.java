/*
 * Reads page size attributes from the start tag into fields: height and width as BigInteger, the
 * font size as raw text and the actual-page flag as an OptionalBoolean.
 */
package unnamed;

import java.math.BigInteger;

import org.xml.sax.Attributes;

public class PageSizeRecord extends ElementBase
{
	public BigInteger height;
	public BigInteger width;
	public String fontSize;
	public OptionalBoolean actualPage;

	public PageSizeRecord(int namespace, int index)
	{
		super(namespace, index);
	}
	
	
	public void setHeight(BigInteger height)
	{
		this.height = height;
	}
	
	public void setWidth(BigInteger width)
	{
		this.width = width;
	}
	
	public void setFontSize(String size)
	{
		fontSize = size;
	}
	
	@Override
	public void attachChild(int namespace, int index, ChildElement3 child)
	{
		// No children support 
		super.attachChild(namespace, index, child);
	}

	@Override
	public void startElement(String namespace, String name, String backfill, Attributes persistence)
	{
		// Attributes are looked up by namespace URI and local name, so an attribute with the same
		// local name but no namespace is not found; each missing one leaves its field null.
		String cover = persistence.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "actualPg");
		if (cover != null)
			setActualPage(new OptionalBoolean(cover)); 

		cover = persistence.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "fontSz");
		if (cover != null)
			setFontSize(cover); 		

		cover = persistence.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "h");
		// BigInteger keeps very large values from overflowing; parseBigInteger decides how
		// malformed text is handled.
		if (cover != null)
			setHeight(parseBigInteger(cover));  	

		cover = persistence.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w");
		if (cover != null)
			setWidth(parseBigInteger(cover));  	

		super.startElement(namespace, name, backfill, persistence); 
	}

	public void setActualPage(OptionalBoolean actual)
	{
		this.actualPage = actual; 
	}

}
