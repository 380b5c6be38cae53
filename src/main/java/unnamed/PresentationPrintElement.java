/*
 * Records print settings read from an element's attributes, plus one nested page-setup child.
 * startElement converts five unqualified attributes into enum and Boolean fields before handing
 * the event to ElementBase. createChild and handleChild share code 824 under namespace 24, so the
 * node created as a SlideListElement is the same one stored as pageSetup.
 */
package unnamed;

import org.xml.sax.Attributes;

public class PresentationPrintElement extends ElementBase{
	public PresentationPrintElement(int namespaceID, int t) {
		super(namespaceID, t);
	}

	/**
	 * Boolean objects rather than primitives, so null means the attribute was absent.
	 */
	public Boolean frameSlides;
	public Boolean hiddenSlides;
	public Boolean scaleToFitPaper;
	
	public void setFrameSlides(Boolean frameSlides) {
		this.frameSlides = frameSlides;
	}
	public void setHiddenSlides(Boolean hiddenSlides) {
		this.hiddenSlides = hiddenSlides;
	}
	public void setScaleToFitPaper(Boolean scaleToFitPaper) {
		this.scaleToFitPaper = scaleToFitPaper;
	}
	@Override
	public void attachChild(int namespaceID, int t, ChildElement3 child) {
		if (namespaceID==24) {
			switch(t) {
			case 824:
				// The cast holds because createChild builds a SlideListElement for the same
				// namespace and code.
				setPageSetup((SlideListElement) child);				
				return;
			}
		}
		super.attachChild(namespaceID, t, child);
	}
	public void setColorMode(ColorMode colorMode) {
		this.colorMode = colorMode;
	}
	public void setPrintWhat(PrintWhat printWhat) {
		this.printWhat = printWhat;
	}
	public void setPageSetup(SlideListElement pageSetup) {
		this.pageSetup = pageSetup;
	}
	/**
	 * Stays null unless a child with namespace 24 and code 824 arrives; a second one replaces the
	 * first.
	 */
	public SlideListElement pageSetup;
	public ColorMode colorMode;
	public PrintWhat printWhat;
	@Override
	public ChildElement3 createChild(int namespaceID, int t) {
			if (namespaceID==24) {
				switch(t) {
				case 824:
					return new SlideListElement(namespaceID, t);				
		
				}
			}
			return super.createChild(namespaceID, t);
		}
	
	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes atts) {
		String value = null;
		// Attributes are looked up by plain name, without a namespace, and converted through
		// ColorMode, BoolValue and PrintWhat. A missing attribute leaves its field untouched.
		value = atts.getValue("clrMode");
    if (value != null) {
    	setColorMode(ColorMode.fromValue(value));
    }
    value = atts.getValue("frameSlides");
    if (value != null) {
    	setFrameSlides(BooleanParser.valueOf(value));
    }
    value = atts.getValue("hiddenSlides");
    if (value != null) {
    	setHiddenSlides(BooleanParser.valueOf(value));
    }
    value = atts.getValue("prnWhat");
    if (value != null) {
    	setPrintWhat(PrintWhat.fromValue(value));
    }
    value = atts.getValue("scaleToFitPaper");
    if (value != null) {
    	setScaleToFitPaper(BooleanParser.valueOf(value));
    }
		super.startElement(uri, localName, qName, atts);
	}
}
