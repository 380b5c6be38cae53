/*
 * Holds one style definition: its id and name from attributes, plus the nested settings that
 * follow. handleChild routes fifteen child codes under namespace 0, each to its own field: one
 * run-properties node, one paragraph-properties node and thirteen DualPartHolder values. Anything
 * else goes to ElementBase. There is no createChild override here, so the node classes for these
 * codes come from the base class.
 */
package unnamed;

import org.xml.sax.Attributes;

public class StyleElement8 extends ElementBase {
	public StyleElement8(int namespaceID, int t) {
		super(namespaceID, t);
	}
	
	public void setStyleId(String styleId) {
		this.styleId = styleId;
	}
	public void setStyleName(String styleName) {
		this.styleName = styleName;
	}
	@Override
	public void attachChild(int namespaceID, int t, ChildElement3 child) {
		// Each cast assumes the base class created a node of the matching type for that code; a
		// mismatch throws ClassCastException. A code seen twice keeps only the last child, because
		// each setter overwrites.
		if (namespaceID==0) {
			switch(t) {
			case 1876:
				setRunProperties((RunProperties) child);				
				return;
			case 1841:
				setPersonalCompose((DualPartHolder) child);				
				return;
			case 1084:
				setSemiHidden((DualPartHolder) child);				
				return;
			case 865:
				setHidden((DualPartHolder) child);				
				return;
			case 301:
				setBasedOn((DualPartHolder) child);				
				return;
			case 303:
				setLink((DualPartHolder) child);				
				return;
			case 2060:
				setRsid((DualPartHolder) child);				
				return;
			case 302:
				setNext((DualPartHolder) child);				
				return;
			case 1643:
				setPersonal((DualPartHolder) child);				
				return;
			case 1261:
				setQFormat((DualPartHolder) child);				
				return;
			case 868:
				setUiPriority((DualPartHolder) child);				
				return;
			case 1088:
				setUnhideWhenUsed((DualPartHolder) child);				
				return;
			case 1320:
				setLocked((DualPartHolder) child);				
				return;
			case 304:
				setAutoRedefine((DualPartHolder) child);				
				return;
			case 824:
				// Code 824 sets paragraph properties, which are kept separate from the run
				// properties set by code 1876.
				setParagraphProperties((ConstructedValue) child);				
				return;
			}
		}
		// Any namespace other than 0 skips the switch entirely, even when the code matches one
		// above.
		super.attachChild(namespaceID, t, child);
	}
	public void setBasedOn(DualPartHolder basedOn) {
		this.basedOn = basedOn;
	}
	public void setParagraphProperties(ConstructedValue paragraphProperties) {
		this.paragraphProperties = paragraphProperties;
	}
	public void setRunProperties(RunProperties runProperties) {
		this.runProperties = runProperties;
	}
	public void setNext(DualPartHolder next) {
		this.next = next;
	}
	public void setLink(DualPartHolder link) {
		this.link = link;
	}
	public void setAutoRedefine(DualPartHolder autoRedefine) {
		this.autoRedefine = autoRedefine;
	}
	public void setHidden(DualPartHolder hidden) {
		this.hidden = hidden;
	}
	public void setUiPriority(DualPartHolder uiPriority) {
		this.uiPriority = uiPriority;
	}
	public void setSemiHidden(DualPartHolder semiHidden) {
		this.semiHidden = semiHidden;
	}
	public void setUnhideWhenUsed(DualPartHolder unhideWhenUsed) {
		this.unhideWhenUsed = unhideWhenUsed;
	}
	public void setQFormat(DualPartHolder qFormat) {
		this.qFormat = qFormat;
	}
	public void setLocked(DualPartHolder locked) {
		this.locked = locked;
	}
	public void setPersonal(DualPartHolder personal) {
		this.personal = personal;
	}
	public void setPersonalCompose(DualPartHolder personalCompose) {
		this.personalCompose = personalCompose;
	}
	public void setRsid(DualPartHolder rsid) {
		this.rsid = rsid;
	}
	/**
	 * Every field stays null until its attribute or child is seen, so null means not specified.
	 */
	public String styleId;
	public String styleName;
	public DualPartHolder basedOn;
	public DualPartHolder next;
	public DualPartHolder link;
	public DualPartHolder autoRedefine;
	public DualPartHolder hidden;
	public DualPartHolder uiPriority;
	public DualPartHolder semiHidden;
	public DualPartHolder unhideWhenUsed;
	public DualPartHolder qFormat;
	public DualPartHolder locked;
	public DualPartHolder personal;
	public DualPartHolder personalCompose;
	public DualPartHolder rsid;
	public RunProperties runProperties;
	public ConstructedValue paragraphProperties;
	
	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes atts) {
		String value = null;
		// Attributes are read by unqualified name. An absent attribute leaves its field as it was,
		// and the base class still gets the event afterwards.
		value = atts.getValue("styleId");
    if (value != null) {
    	setStyleId(value);
    }
    value = atts.getValue("styleName");
    if (value != null) {
    	setStyleName(value);
    }
 	
		super.startElement(uri, localName, qName, atts);
	}
}
