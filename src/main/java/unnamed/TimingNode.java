/*
 * XML element node that reads four boolean attributes (loop, showAnimation, showNarration,
 * useTimings) through BooleanParser when its start tag opens. attachChild stores namespace 24
 * children in typed fields by type code. createChild builds only code 0x338 itself, as a
 * ListItemHolder, which is the type attachChild later casts it to; the superclass builds every
 * other child. Each setter overwrites its field, so the last child of a code wins, and unlisted
 * children go to the superclass.
 */
package unnamed;

import org.xml.sax.Attributes;

public class TimingNode extends XmlElement3 {
	public TimingNode(int namespaceId, int type) {
		super(namespaceId, type);
	}

	/**
	 * The four boolean fields are boxed and stay null when their attribute is absent.
	 */
	public Boolean loop;

	public Boolean showAnimation;

	public Boolean showNarration;

	public Boolean useTimings;

	public ListItemHolder items;

	public ScrollbarFlag scrollbarFlag;

	public IdElement idElement;

	public RestartSetting restartSetting;

	public ClipRangeElement clipRange;

	public Element3 element;

	/**
	 * Code 0x6b7 fills outlineData2 and code 0x5b1 fills outlineData; both hold the same
	 * OutlineData type.
	 */
	public OutlineData outlineData2;

	public OutlineData outlineData;

	/**
	 * A child whose class does not match the cast for its code throws ClassCastException.
	 */
	@Override
	public void attachChild(int namespaceId, int type, ChildElement3 child) {
		if (namespaceId == 24) {
			switch (type) {
				case 0x00000181:
					setScrollbarFlag((ScrollbarFlag) child);
					return;
				case 0x0000024a:
					setIdElement((IdElement) child);
					return;
				case 0x00000338:
					setItems((ListItemHolder) child);
					return;
				case 0x00000435:
					setRestartSetting((RestartSetting) child);
					return;
				case 0x00000574:
					setElement((Element3) child);
					return;
				case 0x000005b1:
					setOutlineData((OutlineData) child);
					return;
				case 0x000006b7:
					setOutlineData2((OutlineData) child);
					return;
				case 0x000006c1:
					setClipRange((ClipRangeElement) child);
					return;
				default:
					break;
			}
		}
		super.attachChild(namespaceId, type, child);
	}

	public void setScrollbarFlag(ScrollbarFlag scrollbarFlag) {
		this.scrollbarFlag = scrollbarFlag;
	}

	public void setIdElement(IdElement idElement) {
		this.idElement = idElement;
	}

	public void setClipRange(ClipRangeElement clipRange) {
		this.clipRange = clipRange;
	}

	public void setItems(ListItemHolder items) {
		this.items = items;
	}

	public void setRestartSetting(RestartSetting restartSetting) {
		this.restartSetting = restartSetting;
	}

	@Override
	public ChildElement3 createChild(int namespaceId, int type) {
		if (namespaceId == 24) {
			switch (type) {
				case 0x00000338:
					return new ListItemHolder(namespaceId, type);
				default:
					break;
			}
		}
		return super.createChild(namespaceId, type);
	}

	public void setOutlineData(OutlineData outlineData) {
		this.outlineData = outlineData;
	}

	public void setOutlineData2(OutlineData outlineData2) {
		this.outlineData2 = outlineData2;
	}

	public void setElement(Element3 element) {
		this.element = element;
	}

	public void setLoop(Boolean loop) {
		this.loop = loop;
	}

	public void setShowAnimation(Boolean showAnimation) {
		this.showAnimation = showAnimation;
	}

	public void setShowNarration(Boolean showNarration) {
		this.showNarration = showNarration;
	}

	public void setUseTimings(Boolean useTimings) {
		this.useTimings = useTimings;
	}

	@Override
	public void startElement(String uri, String localName, String qName, Attributes attributes) {
		// Attributes are applied only when present, and then the superclass handles the tag.
		String value = attributes.getValue("loop");
		if (value != null) {
			setLoop(BooleanParser.valueOf(value));
		}
		value = attributes.getValue("showAnimation");
		if (value != null) {
			setShowAnimation(BooleanParser.valueOf(value));
		}
		value = attributes.getValue("showNarration");
		if (value != null) {
			setShowNarration(BooleanParser.valueOf(value));
		}
		value = attributes.getValue("useTimings");
		if (value != null) {
			setUseTimings(BooleanParser.valueOf(value));
		}
		super.startElement(uri, localName, qName, attributes);
	}
}
