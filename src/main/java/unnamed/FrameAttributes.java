/*
 * Holds eighteen Long measurements and an id, taken from an XML element's attributes. startElement
 * looks up each short attribute name, converts the value with getLong, stores it through its
 * setter and then passes the element to the superclass. The measurements fall into rect, clip and
 * line groups, each split into frame and header, with end, front and outer values. A field whose
 * attribute the element does not carry stays null, so null means the value was not given rather
 * than zero.
 */
package unnamed;

import org.xml.sax.Attributes;

public class FrameAttributes extends XmlElement3
{
	public Long rectFrameEnd;
	public Long rectFrameFront;
	public Long rectFrameOuter;
	public Long rectHeaderEnd;
	public Long rectHeaderFront;
	public Long rectHeaderOuter;
	public Long clipFrameEnd;
	public Long clipFrameFront;
	public Long clipFrameOuter;
	/**
	 * The id is the only text field, and it is read from the relationships-namespace id attribute.
	 */
	public String id;
	public Long clipHeaderEnd;
	public Long clipHeaderFront;
	public Long clipHeaderOuter;
	public Long lineFrameEnd;
	public Long lineFrameFront;
	public Long lineFrameOuter;
	public Long lineHeaderEnd;
	public Long lineHeaderFront;
	public Long lineHeaderOuter;
	

	/**
	 * Both ints are passed unchanged to the superclass.
	 */
	public FrameAttributes(int type, int id)
	{
		super(type, id);
	}

	

	/**
	 * Each setter stores its argument as given, including null, without checking it.
	 */
	public void setLineHeaderFront(Long lhf)
	{
		this.lineHeaderFront = lhf;
	}

	public void setLineHeaderOuter(Long lho)
	{
		this.lineHeaderOuter = lho;
	}

	public void setRectFrameEnd(Long rfe)
	{
		this.rectFrameEnd = rfe;
	}

	public void setRectFrameFront(Long rff)
	{
		this.rectFrameFront = rff;
	}

	public void setRectFrameOuter(Long rfo)
	{
		this.rectFrameOuter = rfo;
	}

	public void setRectHeaderEnd(Long rhe)
	{
		this.rectHeaderEnd = rhe;
	}

	public void setRectHeaderFront(Long rhf)
	{
		this.rectHeaderFront = rhf;
	}

	public void setRectHeaderOuter(Long rho)
	{
		this.rectHeaderOuter = rho;
	}

	/**
	 * This adds nothing of its own, so children are attached exactly as the superclass does it.
	 */
	@Override
	public void attachChild(int nameSpace, int name, ChildElement3 child)
	{

		super.attachChild(nameSpace, name, child);
	}

	public void setClipFrameEnd(Long cfe)
	{
		this.clipFrameEnd = cfe;
	}

	public void setClipFrameFront(Long cff)
	{
		this.clipFrameFront = cff;
	}

	public void setClipFrameOuter(Long cfo)
	{
		this.clipFrameOuter = cfo;
	}

	public void setId(String id)
	{
		this.id = id;
	}

	@Override
	public void startElement(String uri, String name, String qName, Attributes atts)
	{
		// Each attribute name has three letters. The first picks clip, line or rect, the second
		// picks frame or header, and the third picks end, front or outer. For example, "chf" sets
		// clipHeaderFront and "rfo" sets rectFrameOuter.
		String frameId = atts.getValue("cfe");

		if (frameId != null) setClipFrameEnd(getLong(frameId));
		frameId = atts.getValue("cff");

		if (frameId != null) setClipFrameFront(getLong(frameId));
		frameId = atts.getValue("cfo");

		if (frameId != null) setClipFrameOuter(getLong(frameId));
		frameId = atts.getValue("che");

		if (frameId != null) setClipHeaderEnd(getLong(frameId));
		frameId = atts.getValue("chf");

		if (frameId != null) setClipHeaderFront(getLong(frameId));
		frameId = atts.getValue("cho");

		if (frameId != null) setClipHeaderOuter(getLong(frameId));
		// The id is looked up by namespace URI and local name, so an id attribute without that
		// namespace is not read.
		frameId = atts.getValue("http://schemas.openxmlformats.org/officeDocument/2006/relationships", "id");

		if (frameId != null) setId(frameId);
		frameId = atts.getValue("lfe");

		if (frameId != null) setLineFrameEnd(getLong(frameId));
		frameId = atts.getValue("lff");

		if (frameId != null) setLineFrameFront(getLong(frameId));
		frameId = atts.getValue("lfo");

		if (frameId != null) setLineFrameOuter(getLong(frameId));
		frameId = atts.getValue("lhe");

		if (frameId != null) setLineHeaderEnd(getLong(frameId));
		frameId = atts.getValue("lhf");

		if (frameId != null) setLineHeaderFront(getLong(frameId));
		frameId = atts.getValue("lho");

		if (frameId != null) setLineHeaderOuter(getLong(frameId));
		
		frameId = atts.getValue("rfe");

		if (frameId != null) setRectFrameEnd(getLong(frameId));
		frameId = atts.getValue("rff");

		if (frameId != null) setRectFrameFront(getLong(frameId));
		frameId = atts.getValue("rfo");

		if (frameId != null) setRectFrameOuter(getLong(frameId));
		frameId = atts.getValue("rhe");

		if (frameId != null) setRectHeaderEnd(getLong(frameId));
		frameId = atts.getValue("rhf");

		if (frameId != null) setRectHeaderFront(getLong(frameId));
		frameId = atts.getValue("rho");

		if (frameId != null) setRectHeaderOuter(getLong(frameId));
		
		// The superclass runs last, after every field from these attributes has been set.
		super.startElement(uri, name, qName, atts);
	}

	public void setClipHeaderEnd(Long clipHeaderEnd)
	{
		this.clipHeaderEnd = clipHeaderEnd;
	}

	public void setClipHeaderFront(Long clipHeaderFront)
	{
		this.clipHeaderFront = clipHeaderFront;
	}

	public void setClipHeaderOuter(Long clipHeaderOuter)
	{
		this.clipHeaderOuter = clipHeaderOuter;
	}

	public void setLineFrameEnd(Long lfe)
	{
		this.lineFrameEnd = lfe;
	}

	public void setLineFrameFront(Long lff)
	{
		this.lineFrameFront = lff;
	}

	public void setLineFrameOuter(Long lfo)
	{
		this.lineFrameOuter = lfo;
	}

	public void setLineHeaderEnd(Long lhe)
	{
		this.lineHeaderEnd = lhe;
	}

}
