/*
 * Binds one parent element's master references and two display flags. setChild sends namespace 24
 * children with three tag numbers to typed setters and passes the rest to ElementBase.
 * startElement reads the showMasterPhAnim and showMasterSp attributes and converts each with
 * BooleanParser.valueOf only when present, then lets ElementBase handle the element.
 */
package unnamed;

import org.xml.sax.Attributes;

public class SlideMasterBinder extends ElementBase {
	public SeriesLinkElement notesMaster;
	public WorkbookSheet handoutMaster;
	public Boolean showMasterPhAnim;
	public Boolean showMasterSp;
	public TagWithMod slideMaster;

	public SlideMasterBinder(int nsId, int tagId) {
		super(nsId, tagId);
	}

	@Override
	public void attachChild(int nsId, int tagId, ChildElement3 contentRef) {
		if (nsId == 24) {
			switch (tagId) {
			case 416: {
				setHandoutMaster((WorkbookSheet) contentRef);
				return;
			}

			case 494: {
				setNotesMaster((SeriesLinkElement) contentRef);
				return;
			}

			// Tag 824 fills slideMaster only in namespace 24; the same number in another namespace
			// goes to ElementBase.
			case 824: {
				setSlideMaster((TagWithMod) contentRef);
				return;
			}

			}
		}
		super.attachChild(nsId, tagId, contentRef);
	}

	public void setSlideMaster(TagWithMod slideMaster) {
		this.slideMaster = slideMaster;
	}

	public void setHandoutMaster(WorkbookSheet handoutMaster) {
		this.handoutMaster = handoutMaster;
	}

	public void setNotesMaster(SeriesLinkElement notesMaster) {
		this.notesMaster = notesMaster;
	}

	public void setShowMasterPhAnim(Boolean showMasterPhAnim) {
		this.showMasterPhAnim = showMasterPhAnim;
	}

	public void setShowMasterSp(Boolean showMasterSp) {
		this.showMasterSp = showMasterSp;
	}

	@Override
	public void startElement(String nsURI, String localName, String qName,
			Attributes attrs) {
		// A missing attribute leaves its flag as it was, which is null unless it was set earlier.
		String showMasterPhAnimStr = attrs.getValue("showMasterPhAnim");
		if (showMasterPhAnimStr != null) {
			setShowMasterPhAnim(BooleanParser.valueOf(showMasterPhAnimStr));
		}
		String showMasterSpStr = attrs.getValue("showMasterSp");
		if (showMasterSpStr != null) {
			setShowMasterSp(BooleanParser.valueOf(showMasterSpStr));
		}
		super.startElement(nsURI, localName, qName, attrs);
	}
}
