/*
 * Holds numbering settings parsed from one XML element. startElement looks up chapNum, heading,
 * name, noLabel, numFmt, pos and sep as attributes in the WordprocessingML namespace and converts
 * each one present to its field type. Children are left to the superclass.
 */
package unnamed;

import java.math.BigInteger;

import org.xml.sax.Attributes;

public class NumberingElement extends ElementBase {

	public NumberingElement ( final int nsId, final int localName ) {
		super ( nsId, localName );
	}

	/**
	 * Built from the raw chapNum text.
	 */
	public OptionalBoolean chapterNumber;

	public void setChapterNumber ( final OptionalBoolean value ) {
		chapterNumber= value;
	}

	public OptionalBoolean noLabel;

	public void setNoLabel ( final OptionalBoolean value ) {
		noLabel= value;
	}

	public BigInteger headingLevel;

	public void setHeadingLevel ( final BigInteger level ) {
		headingLevel= level;
	}

	@Override public void attachChild ( final int nsId, final int elem, final ChildElement3 child ) {
		super.attachChild( nsId, elem, child );
	}

	public Direction2 position;

	public void setPosition ( final Direction2 value ) {
		this.position= value;
	}

	public Punctuation separator;

	public void setSeparator ( final Punctuation value ) {
		this.separator= value;
	}

	public NumberingFormat numberFormat;

	public void setNumberFormat ( final NumberingFormat value ) {
		numberFormat= value;
	}

	public String name;

	public void setName ( final String value ) {
		name= value;
	}

	@Override public void startElement ( final String uri, final String localname, final String qname, final Attributes attribs ) {
		// Lookups are by namespace and local name, so an attribute outside this namespace is not
		// found and its field keeps its previous value, which is null by default.
		String temp= attribs.getValue ( "http://schemas.openxmlformats.org/wordprocessingml/2006/main",
			"chapNum" );
		if ( temp != null )
			setChapterNumber ( new OptionalBoolean ( temp ) );
		temp= attribs.getValue ( "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "heading" );
		// heading is parsed to a BigInteger through the inherited parseBigInteger.
		if ( temp != null )
			setHeadingLevel ( parseBigInteger ( temp ) );
		temp= attribs.getValue ( "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "name" );
		if ( temp != null )
			setName ( temp );
		temp= attribs.getValue ( "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "noLabel" );
		if ( temp != null )
			setNoLabel ( new OptionalBoolean ( temp ) );
		temp= attribs.getValue ( "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "numFmt" );
		if ( temp != null )
			setNumberFormat ( NumberingFormat.fromValue ( temp ) );
		temp= attribs.getValue ( "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "pos" );
		if ( temp != null )
			setPosition ( Direction2.fromValue ( temp ) );
		temp= attribs.getValue ( "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "sep" );
		if ( temp != null )
			setSeparator ( Punctuation.fromValue ( temp ) );
		// All fields are set before ElementBase's startElement runs.
		super.startElement ( uri, localname, qname, attribs );
	}
}
