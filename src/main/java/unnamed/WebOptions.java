/*
 * Holds nine optional attributes of one parsed element, filled in startElement. Five flags are
 * parsed through BoolValue, codePage and dpi through getLong, and characterSet and
 * targetScreenSize are kept as raw strings.
 */
package unnamed;

import org.xml.sax.Attributes;

public class WebOptions extends ElementBase {
	public Boolean allowPng;
	public String characterSet;
	public Long codePage;
	public Boolean css;
	public Long dpi;
	public Boolean longFileNames;
	public String targetScreenSize;
	public Boolean thicket;
	public Boolean vml;
	public WebOptions(int namespace, int elementId) {
		super(namespace, elementId);
	}
	public void setAllowPng(Boolean value) {
		this.allowPng = value;
	}
	public void setCss(Boolean value) {
		this.css = value;
	}
	public void setLongFileNames(Boolean value) {
		this.longFileNames = value;
	}
	public void setThicket(Boolean value) {
		this.thicket = value;
	}
	public void setVml(Boolean value) {
		this.vml = value;
	}
	/**
	 * Adds no handling of its own, so every child goes to the base class.
	 */
	@Override
	public void attachChild(int namespace, int elementId, ChildElement3 child) {
		super.attachChild(namespace, elementId, child);
	}
	public void setCodePage(Long value) {
		this.codePage = value;
	}
	public void setDpi(Long value) {
		this.dpi = value;
	}
	@Override
	public void startElement(String uri, String localName, String name, Attributes attrs) {
		// Each attribute is looked up by name and stored only when present. A missing one keeps
		// the field's previous value, which is null on a fresh element.
		String attr = null;
		attr = attrs.getValue("allowPng");
		if (attr != null) {
			setAllowPng(BooleanParser.valueOf(attr));
		}
		attr = attrs.getValue("characterSet");
		if (attr != null) {
			setCharacterSet(attr);
		}
		attr = attrs.getValue("codePage");
		if (attr != null) {
			setCodePage(getLong(attr));
		}
		attr = attrs.getValue("css");
		if (attr != null) {
			setCss(BooleanParser.valueOf(attr));
		}
		attr = attrs.getValue("dpi");
		if (attr != null) {
			setDpi(getLong(attr));
		}
		attr = attrs.getValue("longFileNames");
		if (attr != null) {
			setLongFileNames(BooleanParser.valueOf(attr));
		}
		attr = attrs.getValue("targetScreenSize");
		if (attr != null) {
			setTargetScreenSize(attr);
		}
		attr = attrs.getValue("thicket");
		if (attr != null) {
			setThicket(BooleanParser.valueOf(attr));
		}
		attr = attrs.getValue("vml");
		if (attr != null) {
			setVml(BooleanParser.valueOf(attr));
		}
		// The base class receives the element only after all nine fields have been set.
		super.startElement(uri, localName, name, attrs);
	}
	public void setCharacterSet(String value) {
		this.characterSet = value;
	}
	public void setTargetScreenSize(String value) {
		this.targetScreenSize = value;
	}
}
