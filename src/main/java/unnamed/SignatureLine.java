/*
 * Holds the attributes of a signature-line element, filled from SAX attributes when the element
 * starts. startElement reads each known attribute, converts on/off flags through OnOffType and the
 * ext value through AccessMode, and stores each through its setter before passing the event to the
 * parent class. An absent attribute leaves its field as it was.
 */
package unnamed;

import org.xml.sax.Attributes;

public class SignatureLine extends XmlElement3
{
	public String addlXml;
	public String id;
	public OnOffType allowComments;
	public OnOffType isSignatureLine;
	public String provId;
	public OnOffType showSignDate;
	public String signingInstructions;
	public OnOffType signingInstructionsSet;
	public String sigProvUrl;
	public String suggestedSigner;
	public String suggestedSigner2;
	public String suggestedSignerEmail;
	/**
	 * Parsed from the ext attribute in the VML namespace.
	 */
	public AccessMode ext;


	public SignatureLine(int i, int j)
	{
		super(i, j);
	}

	public void setAddlXml(String s)
	{
		addlXml = s;
	}

	public void setProvId(String s)
	{
		provId = s;
	}

	public void setSigningInstructions(String s)
	{
		signingInstructions = s;
	}

	public void setSigProvUrl(String s)
	{
		sigProvUrl = s;
	}

	public void setSuggestedSigner(String s)
	{
		suggestedSigner = s;
	}

	public void setSuggestedSigner2(String s)
	{
		suggestedSigner2 = s;
	}

	public void setSuggestedSignerEmail(String s)
	{
		suggestedSignerEmail = s;
	}

	public void setAllowComments(OnOffType onofftype)
	{
		allowComments = onofftype;
	}

	@Override
	public void attachChild(int i, int j, ChildElement3 xmlelementinner)
	{
		// Adds nothing: every child goes to the parent's handling unchanged.
		super.attachChild(i, j, (xmlelementinner));
	}

	public void setExt(AccessMode accessmode)
	{
		ext = accessmode;
	}

	public void setIsSignatureLine(OnOffType onofftype)
	{
		isSignatureLine = onofftype;
	}

	public void setShowSignDate(OnOffType onofftype)
	{
		showSignDate = onofftype;
	}

	public void setSigningInstructionsSet(OnOffType onofftype)
	{
		signingInstructionsSet = onofftype;
	}

	public void setId(String s)
	{
		id = s;
	}

	@Override
	public void startElement(String uri, String localName, String qName, Attributes attributes)
	{
		// Lookups by a single name match the attribute's qualified name, so these find only
		// attributes written exactly so, without a prefix.
		String value = attributes.getValue("addlxml");
		if (value != null)
		{
			setAddlXml(value);
		}
		value = attributes.getValue("allowcomments");
		if (value != null)
		{
			setAllowComments(OnOffType.fromString(value));
		}
		// Matched by namespace URI and local name, so any prefix bound to that URI works.
		value = attributes.getValue("urn:schemas-microsoft-com:vml", "ext");
		if (value != null)
		{
			setExt(AccessMode.fromValue(value));
		}
		value = attributes.getValue("id");
		if (value != null)
		{
			setId(value);
		}
		value = attributes.getValue("issignatureline");
		if (value != null)
		{
			setIsSignatureLine(OnOffType.fromString(value));
		}
		value = attributes.getValue("provid");
		if (value != null)
		{
			setProvId(value);
		}
		value = attributes.getValue("showsigndate");
		if (value != null)
		{
			setShowSignDate(OnOffType.fromString(value));
		}
		value = attributes.getValue("signinginstructions");
		if (value != null)
		{
			setSigningInstructions(value);
		}
		value = attributes.getValue("signinginstructionsset");
		if (value != null)
		{
			setSigningInstructionsSet(OnOffType.fromString(value));
		}
		value = attributes.getValue("sigprovurl");
		if (value != null)
		{
			setSigProvUrl(value);
		}
		// The three suggested-signer values are read by namespace URI and local name in the office
		// namespace, not by plain name.
		value = attributes.getValue("urn:schemas-microsoft-com:office:office", "suggestedsigner");
		if (value != null)
		{
			setSuggestedSigner(value);
		}
		value = attributes.getValue("urn:schemas-microsoft-com:office:office", "suggestedsigner2");
		if (value != null)
		{
			setSuggestedSigner2(value);
		}
		value = attributes.getValue("urn:schemas-microsoft-com:office:office", "suggestedsigneremail");
		if (value != null)
		{
			setSuggestedSignerEmail(value);
		}
		// The parent sees the attributes only after this element's fields are set.
		super.startElement(uri, localName, qName, attributes);
	}
}
