/*
 * Element that keeps one SheetViewElement and one SlideListElement child. It creates
 * SlideListElement instances itself for the matching tag.
 */
package unnamed;

/**
 * Element holding a sheet view and a slide list.
 *
 */
public class DocumentPartElement extends ElementBase {

	/**
	 * Sheet view element.
	 */
	public SheetViewElement sheetView;
	
	/**
	 * List of slides.
	 */
	public SlideListElement slideList;
	
	/**
	 * Default constructor.
	 * 
	 * @param codePage codePage id
	 * @param elementId element id
	 */
	public DocumentPartElement(int codePage, int elementId) {
		super(codePage, elementId);
	}
	
	/**
	 * Adds a new child element.
	 * 
	 * @param child the parsed element to be added
	 */
	@Override
	public void attachChild(int nsTag, int tag, ChildElement3 child) {
		// In namespace 24, tag 824 sets the slide list and tag 417 sets the sheet view, each
		// replacing any earlier one. The inner switch has no break, but both matching cases
		// return, so unmatched tags fall through to the base call.
		switch (nsTag) {
		case 24:
			switch (tag) {
			case 824:
				setSlideList((SlideListElement) child);
				return;
			case 417:
				setSheetView((SheetViewElement) child);
				return;
			}
		}
		super.attachChild(nsTag, tag, child);
	}
	
	/**
	 * Sets the sheetview element.
	 */
	public void setSheetView(SheetViewElement sheetView) {
		
		this.sheetView = sheetView;
	}
	
	/**
	 * Sets the list of slides.
	 */
	public void setSlideList(SlideListElement slides) {
		
		this.slideList = slides;
	}
	
	@Override
	public ChildElement3 createChild(int nsTag, int tag) {
		// Only tag 824 in namespace 24 is built here, with nsTag and tag passed as code page and
		// element id. A sheet-view child comes from the base createChild, and addChild's cast
		// relies on it being a SheetViewElement.
		switch (nsTag) {
		case 24:
			switch (tag) {
			case 824:
				return new SlideListElement(nsTag, tag);
			}
			break;
		}
		return super.createChild(nsTag, tag);
	}
}
