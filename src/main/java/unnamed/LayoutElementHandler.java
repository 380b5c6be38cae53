/*
 * Holds the properties of a layout element filled in during SAX parsing. startElement copies the
 * recognised attributes into typed fields, parsing booleans through BoolValue and the type through
 * LayoutKind.fromValue, and then hands the element to the base class. addChildElement stores known
 * child elements in their fields by index and passes all others to the base class.
 */
package unnamed;

import org.xml.sax.Attributes;

public class LayoutElementHandler extends ElementBase
{
	//property attributes
	public String matchingName;
	/**
	 * The Boolean fields stay null until the matching attribute is read, which keeps an absent
	 * value apart from false.
	 */
	public Boolean preserve;
	public Boolean showMasterPlaceholderAnim;
	public Boolean showMasterShapes;
	public LayoutKind layoutType;
	public Boolean userDrawn;

	//property elements
	public ElementProps animation;
	public TwoChildElement background;
	public WorksheetElement2 colorMap;
	public LockRef extensions;
	public TagWithMod headerFooter;
	public LayoutElement timing;

	public LayoutElementHandler (int paragraph, int localIndex) {
        super(paragraph, localIndex);
	}

    public void setMatchingName (String matchingName) {
		this.matchingName = matchingName;
	}

	public void setUserDrawn (Boolean userDrawn) {
		this.userDrawn = userDrawn;
	}

	@Override
	public void addChildElement(int paragraph, int localIndex, ChildElement3 element) {
		// Only children with paragraph 24 and one of the listed local indexes are stored here,
		// each cast to the field type for that index; everything else goes to the base class. A
		// child whose type does not match its index throws ClassCastException.
		if (paragraph != 24) {
			super.addChildElement(paragraph, localIndex, element);
		} else {
			switch (localIndex) {
				case 416:
					setColorMap((WorksheetElement2) element);
					break;
				case 494:
					setBackground((TwoChildElement) element);
					break;
				case 824:
					setHeaderFooter((TagWithMod) element);
					break;
				case 986:
					setExtensions((LockRef) element);
					break;
				case 1935:
					setTiming((LayoutElement) element);
					break;
				case 1961:
					setAnimation((ElementProps) element);
					break;
				default:
					super.addChildElement(paragraph, localIndex, element);
			}
		}
	}

	public void setTiming (LayoutElement timing) {
		this.timing = timing;
	}

	public void setHeaderFooter (TagWithMod headerFooter) {
		this.headerFooter = headerFooter;
	}

	public void setColorMap (WorksheetElement2 colorMap) {
		this.colorMap = colorMap;
	}

	public void setLayoutType (LayoutKind layoutType) {
		this.layoutType = layoutType;
	}

	public void setAnimation (ElementProps animation) {
		this.animation = animation;
	}

	public void setBackground (TwoChildElement background) {
		this.background = background;
	}

	public void setExtensions (LockRef extensions) {
		this.extensions = extensions;
	}

	public void setShowMasterPlaceholderAnim (Boolean showMasterPlaceholderAnim) {
		this.showMasterPlaceholderAnim = showMasterPlaceholderAnim;
	}

	public void setShowMasterShapes (Boolean showMasterShapes) {
		this.showMasterShapes = showMasterShapes;
	}

	@Override
	public void startElement (String string, String string1, String string2, Attributes atts) {
		// Each attribute is applied only when present, so a missing one leaves its field
		// unchanged, which is null for a new handler. showMasterPhAnim and showMasterSp feed
		// showMasterPlaceholderAnim and showMasterShapes.
		String matchingName = atts.getValue("matchingName");
		if (matchingName != null) {
			setMatchingName(matchingName);
		}
		String preserve = atts.getValue("preserve");
		if (preserve!=null) {
			setPreserve(BooleanParser.valueOf(preserve));
		}
		String masterPlaceholder = atts.getValue("showMasterPhAnim");
		if (masterPlaceholder!=null) {
			setShowMasterPlaceholderAnim(BooleanParser.valueOf(masterPlaceholder));
		}
		String masterShapes = atts.getValue("showMasterSp");
		if(masterShapes!=null) {
			setShowMasterShapes(BooleanParser.valueOf(masterShapes));
		}
		String type = atts.getValue("type");
		if (type!=null) {
			setLayoutType(LayoutKind.fromValue(type));
		}
		String userDrawn = atts.getValue("userDrawn");
		if (userDrawn!=null) {
			setUserDrawn(BooleanParser.valueOf(userDrawn));
		}
		// The base class sees the element only after these properties are set.
		super.startElement(string, string1, string2, atts);
	}

	public void setPreserve (Boolean preserve) {
		this.preserve = preserve;
	}
}
