/*
 * XML element handler that copies the c, ns and o attributes into fields before passing the
 * element to its superclass. It gathers one namespace and tag pair of children into a slide id
 * list, and passes every other child to the superclass.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class ParsedElementHandler
		extends XmlElement3
{
	public long namespaceId2;
	public AlternatingStyle objectRef;
	public List slideIds;
	public Long cookie;

	public ParsedElementHandler(int ns, int tagCode)
	{
		super(ns, tagCode);
	}

	public void setNamespaceId(long namespaceId)
	{
		this.namespaceId2 = namespaceId;
	}

	@Override
	public void attachChild(int ns, int tagCode, ChildElement3 child)
	{
		// Only namespace 28 with tag 1254 is kept here; any other pair, including other tags in
		// namespace 28, goes to super.attachChild.
		switch (ns)
		{
			case 28:
				switch (tagCode)
				{
					case 1254:
						addSlideId((MarkupElement183)child);
						return;
				}
				break;
		}

		super.attachChild(ns, tagCode, child);
	}

	public void setObjectRef(AlternatingStyle ref)
	{
		this.objectRef = ref;
	}

	public void addSlideId(MarkupElement183 slideId)
	{
		// The list is created with the first id, so slideIds stays null when none were attached.
		if (this.slideIds == null)
		{
			this.slideIds = new ArrayList();
		}

		this.slideIds.add(slideId);
	}

	public void setCookie(Long cookie)
	{
		this.cookie = cookie;
	}

	@Override
	public void startElement(String uri, String localName, String qName, Attributes attrs)
	{
		String tmpValue;

		if ((tmpValue = attrs.getValue("c")) != null)
		{
			setCookie(getLong(tmpValue));
		}

		if ((tmpValue = attrs.getValue("ns")) != null)
		{
			// Long.parseLong throws NumberFormatException when the ns value is not a decimal
			// number.
			setNamespaceId(Long.parseLong(tmpValue));
		}

		if ((tmpValue = attrs.getValue("o")) != null)
		{
			setObjectRef(AlternatingStyle.fromValue(tmpValue));
		}

		super.startElement(uri, localName, qName, attrs);
	}
}
