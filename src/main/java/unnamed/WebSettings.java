/*
 * XML element for web settings. startElement copies optional attributes into nullable fields.
 * createChild builds a ListItemHolder for namespace 24, local name 824, and attachChild stores
 * that child as defaults. All other children and element handling fall to XmlElement3.
 */
package unnamed;

import org.xml.sax.Attributes;

public class WebSettings extends XmlElement3 {

	public Boolean showAnimation;

	public Boolean allowPng;

	public ListItemHolder defaults;

	public String encoding;

	public WebColorType color;

	public String imgSize;

	public Boolean organizeInFolders;

	public Boolean relyOnVml;

	public Boolean resizeGraphics;

	public Boolean useLongFilenames;

	public WebSettings(int i, int j) {
		super(i, j);
	}

	public void setAllowPng(Boolean bool) {
		allowPng = bool;
	}

	public void setOrganizeInFolders(Boolean bool) {
		organizeInFolders = bool;
	}

	public void setRelyOnVml(Boolean bool) {
		relyOnVml = bool;
	}

	public void setResizeGraphics(Boolean bool) {
		resizeGraphics = bool;
	}

	public void setUseLongFilenames(Boolean bool) {
		useLongFilenames = bool;
	}

	@Override
	public void attachChild(int namespace, int localName, ChildElement3 child) {
		// This works with createChild: the object built there for 24/824 comes back here, so the
		// cast to ListItemHolder holds.
		if (namespace == 24) {
			switch (localName) {
				case 824:
					setDefaults((ListItemHolder) child);
					return;
			}
		}
		super.attachChild(namespace, localName, child);
	}

	public void setColor(WebColorType colorEl) {
		color = colorEl;
	}

	public void setDefaults(ListItemHolder listItemHolder) {
		defaults = listItemHolder;
	}

	@Override
	public ChildElement3 createChild(int namespace, int localName) {
		if (namespace == 24) {
			switch (localName) {
				case 824:
					return new ListItemHolder(namespace, localName);
			}
		}
		return super.createChild(namespace, localName);
	}

	public void setImgSize(String string) {
		imgSize = string;
	}

	public void setShowAnimation(Boolean bool) {
		showAnimation = bool;
	}

	public void setEncoding(String string) {
		encoding = string;
	}

	@Override
	public void startElement(String s, String s1, String s2, Attributes attributes) {
		String s4 = attributes.getValue("allowPng");
		if (s4 != null) {
			setAllowPng(BooleanParser.valueOf(s4));
		}
		// The colour arrives in the attribute named clr and is stored as whatever
		// WebColorType.fromValue returns.
		s4 = attributes.getValue("clr");
		if (s4 != null) {
			WebColorType refValue;
			refValue = WebColorType.fromValue(s4);
			setColor(refValue);
		}
		// encoding and imgSz are stored as raw strings without parsing or validation.
		s4 = attributes.getValue("encoding");
		if (s4 != null) {
			setEncoding(s4);
		}
		s4 = attributes.getValue("imgSz");
		if (s4 != null) {
			setImgSize(s4);
		}
		s4 = attributes.getValue("organizeInFolders");
		if (s4 != null) {
			setOrganizeInFolders(BooleanParser.valueOf(s4));
		}
		s4 = attributes.getValue("relyOnVml");
		if (s4 != null) {
			setRelyOnVml(BooleanParser.valueOf(s4));
		}
		s4 = attributes.getValue("resizeGraphics");
		if (s4 != null) {
			setResizeGraphics(BooleanParser.valueOf(s4));
		}
		s4 = attributes.getValue("showAnimation");
		if (s4 != null) {
			setShowAnimation(BooleanParser.valueOf(s4));
		}
		s4 = attributes.getValue("useLongFilenames");
		if (s4 != null) {
			setUseLongFilenames(BooleanParser.valueOf(s4));
		}
		// Like the other attributes, these are all set before the superclass sees the element.
		super.startElement(s, s1, s2, attributes);
	}

}
