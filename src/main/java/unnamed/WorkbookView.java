/*
 * Models a workbook view element built from XML attributes. startElement looks up each known
 * attribute by name, converts the ones that are present to a boolean, number, enum or string, and
 * stores them through the matching setter. It then hands the element to ElementBase. addChild
 * routes one kind of child, keyed by namespace 28 and resource 824, into the drawing field and
 * forwards every other child to the parent class. Missing attributes leave their field unchanged:
 * boxed fields stay null and the three primitive long fields stay 0, so callers can tell an unset
 * flag from false.
 */
package unnamed;

import org.xml.sax.Attributes;

public class WorkbookView extends ElementBase {

	public CommMode showComments;
	public Long tabRatio;
	public String name;
	public Boolean autoUpdate;
	public Integer xWindow;
	public String guid;
	public Boolean onlySync;
	/**
	 * Primitive, so an absent windowWidth attribute reads as 0 rather than null; windowHeight and
	 * activeSheetId behave the same way.
	 */
	public long windowWidth;
	public Boolean showHorizontalScroll;
	public Boolean showFormulaBar;
	public Boolean changesSavedWin;
	public Boolean includeHiddenRowCol;
	public Boolean showVerticalScroll;
	public Boolean maximized;
	public Long mergeInterval;
	public Boolean showSheetTabs;
	public Integer yWindow;
	public long windowHeight;
	public ShowObjectsMode showObjects;
	public Boolean personalView;
	public Boolean includePrintSettings;
	public MarkupElement110 drawing;
	public Boolean showStatusbar;
	public Boolean minimized;
	public long activeSheetId;

	public WorkbookView(int namespaceID, int resourceID) {
		super(namespaceID, resourceID);
	}

	public void setAutoUpdate(Boolean autoUpdate) {
		this.autoUpdate = autoUpdate;
	}

	public void setChangesSavedWin(Boolean changesSavedWin) {
		this.changesSavedWin = changesSavedWin;
	}

	public void setIncludeHiddenRowCol(Boolean includeHiddenRowCol) {
		this.includeHiddenRowCol = includeHiddenRowCol;
	}

	public void setIncludePrintSettings(Boolean includePrintSettings) {
		this.includePrintSettings = includePrintSettings;
	}

	public void setMaximized(Boolean maximized) {
		this.maximized = maximized;
	}

	public void setTabRatio(Long tabRatio) {
		this.tabRatio = tabRatio;
	}

	public void setOnlySync(Boolean onlySync) {
		this.onlySync = onlySync;
	}

	public void setPersonalView(Boolean personalView) {
		this.personalView = personalView;
	}

	public void setShowFormulaBar(Boolean showFormulaBar) {
		this.showFormulaBar = showFormulaBar;
	}

	public void setMinimized(Boolean minimized) {
		this.minimized = minimized;
	}

	public void setShowStatusbar(Boolean showStatusbar) {
		this.showStatusbar = showStatusbar;
	}

	public void setShowHorizontalScroll(Boolean showHorizontalScroll) {
		this.showHorizontalScroll = showHorizontalScroll;
	}

	public void setShowSheetTabs(Boolean showSheetTabs) {
		this.showSheetTabs = showSheetTabs;
	}

	public void setShowVerticalScroll(Boolean showVerticalScroll) {
		this.showVerticalScroll = showVerticalScroll;
	}

	public void setMergeInterval(Long mergeInterval) {
		this.mergeInterval = mergeInterval;
	}

	public void setActiveSheetId(long l) {
		this.activeSheetId = l;
	}

	public void setWindowHeight(long windowHeight) {
		this.windowHeight = windowHeight;
	}

	public void setXWindow(Integer xWindow) {
		this.xWindow = xWindow;
	}

	public void setWindowWidth(long windowWidth) {
		this.windowWidth = windowWidth;
	}

	public void setYWindow(Integer yWindow) {
		this.yWindow = yWindow;
	}

	public void setGuid(String guid) {
		this.guid = guid;
	}

	@Override
	public void attachChild(int namespaceID, int resourceID, ChildElement3 childElement) {
		// Only this one namespace and resource pair is handled here, and the cast expects such a
		// child to be a MarkupElement110, throwing ClassCastException otherwise. Anything else,
		// including other resources in namespace 28, falls through to ElementBase.addChild.
		if (namespaceID == 28) {
			switch (resourceID) {
			case 824:
				setDrawing((MarkupElement110) childElement);
				return;
			}
		}
		super.attachChild(namespaceID, resourceID, childElement);
	}

	public void setShowObjects(ShowObjectsMode showObjects) {
		this.showObjects = showObjects;
	}

	public void setDrawing(MarkupElement110 drawing) {
		this.drawing = drawing;
	}

	public void setShowComments(CommMode showComments) {
		this.showComments = showComments;
	}

	public void setName(String name) {
		this.name = name;
	}

	@Override
	public void startElement(String namespace, String name, String elementName, Attributes attributes) {
		// Each block below reuses value: the assignment inside the test both fetches the attribute
		// and skips the setter when getValue returns null. Since each block touches only its own
		// field, their order does not change the result.
		String value = null;

		if ((value = attributes.getValue("activeSheetId")) != null) {
			// Long.parseLong throws NumberFormatException on text such as 1.5, which stops the
			// remaining attributes from being read; windowHeight and windowWidth are parsed the
			// same way.
			this.setActiveSheetId(Long.parseLong(value));
		}

		if ((value = attributes.getValue("autoUpdate")) != null) {
			// BooleanParser.valueOf turns the attribute text into the stored Boolean, and every flag
			// below uses the same conversion.
			this.setAutoUpdate(BooleanParser.valueOf(value));
		}

		if ((value = attributes.getValue("changesSavedWin")) != null) {
			this.setChangesSavedWin(BooleanParser.valueOf(value));
		}

		if ((value = attributes.getValue("guid")) != null) {
			this.setGuid(value);
		}

		if ((value = attributes.getValue("includeHiddenRowCol")) != null) {
			this.setIncludeHiddenRowCol(BooleanParser.valueOf(value));
		}

		if ((value = attributes.getValue("includePrintSettings")) != null) {
			this.setIncludePrintSettings(BooleanParser.valueOf(value));
		}

		if ((value = attributes.getValue("maximized")) != null) {
			this.setMaximized(BooleanParser.valueOf(value));
		}

		if ((value = attributes.getValue("mergeInterval")) != null) {
			// mergeInterval and tabRatio go through the inherited getLong into boxed Long fields,
			// unlike the primitive ids and sizes parsed directly with Long.parseLong.
			this.setMergeInterval(getLong(value));
		}

		if ((value = attributes.getValue("minimized")) != null) {
			this.setMinimized(BooleanParser.valueOf(value));
		}

		if ((value = attributes.getValue("name")) != null) {
			this.setName(value);
		}

		if ((value = attributes.getValue("onlySync")) != null) {
			this.setOnlySync(BooleanParser.valueOf(value));
		}

		if ((value = attributes.getValue("personalView")) != null) {
			this.setPersonalView(BooleanParser.valueOf(value));
		}

		if ((value = attributes.getValue("showComments")) != null) {
			// showComments and showObjects are mapped to enum values by their own types' fromValue
			// methods.
			this.setShowComments(CommMode.fromValue(value));
		}

		if ((value = attributes.getValue("showFormulaBar")) != null) {
			this.setShowFormulaBar(BooleanParser.valueOf(value));
		}

		if ((value = attributes.getValue("showHorizontalScroll")) != null) {
			this.setShowHorizontalScroll(BooleanParser.valueOf(value));
		}

		if ((value = attributes.getValue("showObjects")) != null) {
			this.setShowObjects(ShowObjectsMode.fromValue(value));
		}

		if ((value = attributes.getValue("showSheetTabs")) != null) {
			this.setShowSheetTabs(BooleanParser.valueOf(value));
		}

		if ((value = attributes.getValue("showStatusbar")) != null) {
			this.setShowStatusbar(BooleanParser.valueOf(value));
		}

		if ((value = attributes.getValue("showVerticalScroll")) != null) {
			this.setShowVerticalScroll(BooleanParser.valueOf(value));
		}

		if ((value = attributes.getValue("tabRatio")) != null) {
			this.setTabRatio(getLong(value));
		}

		if ((value = attributes.getValue("windowHeight")) != null) {
			this.setWindowHeight(Long.parseLong(value));
		}

		if ((value = attributes.getValue("windowWidth")) != null) {
			this.setWindowWidth(Long.parseLong(value));
		}

		if ((value = attributes.getValue("xWindow")) != null) {
			// xWindow and yWindow use getInteger, so they are boxed Integers that stay null when
			// absent.
			this.setXWindow(getInteger(value));
		}

		if ((value = attributes.getValue("yWindow")) != null) {
			this.setYWindow(getInteger(value));
		}
		
		// The parent class sees the attributes only after every field here has been set.
		super.startElement(namespace, name, elementName, attributes);

	}
}
