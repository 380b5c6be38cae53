/*
 * Collects printer and page settings from child elements, converting each recognised child to
 * text, a boxed integer, a boxed boolean or a typed node and storing it in a public field.
 * addChild routes children by site and id and forwards anything unmatched to ElementBase. Fields
 * are boxed, so null means the matching child never arrived.
 */
package unnamed;

public class PrinterProfile extends ElementBase
{
	public Integer paperSize;
	public Integer orientation;
	public Integer quality;
	public Integer margin;
	public Integer scale;
	public Integer rotation;
	public String deviceName;
	public String devicePath;
	public String deviceId;
	public Integer pageCount;
	public Integer startPage;
	public String mediaType;
	public Integer endPage;
	public Integer dpi;
	public String locale;
	public Boolean printable;
	public Integer priority;
	public Boolean hidden;
	/**
	 * primaryFilter and secondaryFilter share the ContentHolder type and differ only by the child
	 * id that fills them, 71 and 70.
	 */
	public ContentHolder primaryFilter;
	public ContentHolder secondaryFilter;
	public StyleElement2 settings;
	public String colorMode;
	public String fontName;
	/**
	 * duplex and collate are separate Boolean flags set from ids 141 and 150; null means that
	 * child was not given.
	 */
	public Boolean duplex;
	public BinaryBlock tray;
	public Boolean collate;
	public Integer copies;

	public PrinterProfile(int siteID, int against) {
		super(siteID, against);
	}

	/**
	 * Setters overwrite without checks, so a repeated child with the same id keeps only the last
	 * value.
	 */
	public void setPaperSize(final Integer val) {
		paperSize = val;
	}

	public void setOrientation(final Integer val) {
		orientation = val;
	}

	public void setQuality(final Integer val) {
		quality = val;
	}

	public void setMargin(final Integer val) {
		margin = val;
	}

	public void setScale(final Integer val) {
		scale = val;
	}

	public void setRotation(final Integer val) {
		rotation = val;
	}


	/**
	 * Only site 14 is recognised; within it, an id with no case drops out of the inner switch and,
	 * since 14 is the outer switch's only case, also reaches super.addChild.
	 */
	@Override
	public void attachChild(final int siteID, final int against, final ChildElement3 el) {
		switch (siteID) {

		case 14: 
			switch (against) {

			// Text-valued children are read with getText, numeric ones through toIntegerObject and
			// flags through toBooleanObject, all on the child cast to ElementBase, so a child that
			// is not an ElementBase throws ClassCastException.
			case 7: 
				setDevicePath(((ElementBase)el).getText()); 
				return;

			case 6: 
				setDeviceId(((ElementBase)el).getText());
				return;

			case 162: 
				setDeviceName(((ElementBase)el).getText());
				return;

			case 118: 
				setOrientation(((ElementBase)el).toIntegerObject());
				return;

			case 113: 
				setPaperSize(((ElementBase)el).toIntegerObject());
				return;

			case 119: 
				setQuality(((ElementBase)el).toIntegerObject());
				return;

			// Tray, the two filters and settings are kept as the child nodes themselves, not as
			// converted values.
			case 48: 
				setTray((BinaryBlock)el); 
				return;

			case 71: 
				setPrimaryFilter((ContentHolder)el); 
				return;

			case 154: 
				setMargin(((ElementBase)el).toIntegerObject());
				return;

			case 184: 
				setRotation(((ElementBase)el).toIntegerObject());
				return;

			case 169: 
				setScale(((ElementBase)el).toIntegerObject());
				return;

			case 76: 
				setPrintable(((ElementBase)el).toBooleanObject());
				return;

			case 89: 
				setPriority(((ElementBase)el).toIntegerObject());
				return;

			case 96: 
				setCopies(((ElementBase)el).toIntegerObject());
				return;

			case 141: 
				setDuplex(((ElementBase)el).toBooleanObject());
				return;

			case 73: 
				setDpi(((ElementBase)el).toIntegerObject());
				return;

			case 150: 
				setCollate(((ElementBase)el).toBooleanObject());
				return;

			case 97: 
				setColorMode(((ElementBase)el).getText());
				return;

			// Start page (24), end page (53) and page count (23) are stored separately; nothing
			// here checks that they agree.
			case 24: 
				setStartPage(((ElementBase)el).toIntegerObject());
				return;

			case 53: 
				setEndPage(((ElementBase)el).toIntegerObject());
				return;

			case 32: 
				setMediaType(((ElementBase)el).getText());
				return;

			case 91: 
				setHidden(((ElementBase)el).toBooleanObject()); 
				return;

			case 168: 
				setSettings((StyleElement2)el); 
				return;

			case 75: 
				setLocale(((ElementBase)el).getText());
				return;

			case 124: 
				setFontName(((ElementBase)el).getText());
				return;

			case 70: 
				setSecondaryFilter((ContentHolder) el);
				return;

			case 23: 
				setPageCount(((ElementBase)el).toIntegerObject()); 
				return;
			}
		}
		super.attachChild(siteID, against, el);
	}

	public void setPrimaryFilter(ContentHolder val) {
		primaryFilter = val;
	}

	public void setTray(BinaryBlock val) {
		tray = val;
	}

	public void setSettings(StyleElement2 val) {
		settings = val;
	}

	public void setSecondaryFilter(ContentHolder val) {
		secondaryFilter = val;
	}

	public void setDeviceName(String val) {
		deviceName = val;
	}

	public void setDevicePath(String val) {
		devicePath = val;
	}

	public void setDeviceId(String val) {
		deviceId = val;
	}

	public void setMediaType(String val) {
		mediaType = val;
	}

	public void setLocale(String val) {
		locale = val;
	}

	public void setColorMode(String val) {
		colorMode = val;
	}

	public void setFontName(String val) {
		fontName = val;
	}

	public void setPrintable(Boolean val) {
		printable = val;
	}

	public void setHidden(Boolean val) {
		hidden = val;
	}

	public void setDuplex(Boolean val) {
		duplex = val;
	}

	public void setPageCount(Integer val) {
		pageCount = val;
	}

	public void setCollate(Boolean val) {
		collate = val;
	}

	public void setDpi(Integer val) {
		dpi = val;
	}

	public void setStartPage(Integer val) {
		startPage = val;
	}

	public void setEndPage(Integer val) {
		endPage = val;
	}

	public void setPriority(Integer val) {
		priority = val;
	}

	public void setCopies(Integer val) {
		copies = val;
	}
}
