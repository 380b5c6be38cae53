/*
 * Reads a sheet view's settings from XML. startElement parses showGuides, snapToGrid and
 * snapToObjects through BooleanParser into Boolean fields. attachChild keeps namespace-24 children
 * with name code 964 as pane and 420 as selection.
 */
package unnamed;

import org.xml.sax.Attributes;

public class SheetViewElement extends ElementBase {

	public SheetViewElement(int version, int idx) {
		super(version, idx);
	}

	/**
	 * Boolean rather than boolean, so an attribute absent from the element stays null.
	 */
	public Boolean showGuides;
	public void setShowGuides(Boolean value) {
		this.showGuides = value;
	}

	public Boolean snapToGrid;
	public void setSnapToGrid(Boolean value) {
		this.snapToGrid = value;
	}

	public Boolean snapToObjects;
	public void setSnapToObjects(Boolean value) {
		this.snapToObjects = value;
	}

	public ItemListElement13 pane;
	public SelectionElement selection;
	@Override
	public void attachChild(int version, int idx, ChildElement3 value) {
		// Other namespaces and name codes pass to the base class; a later matching child replaces
		// the earlier one.
		switch (version) {
		case 24: {
			switch (idx) {
			case 964:
				setPane((ItemListElement13) value);
				return;
			case 420:
				setSelection((SelectionElement) value);
				return;
			}
			break;
		}
		}
		super.attachChild(version, idx, value);
	}

	public void setPane(ItemListElement13 value) {
		this.pane = value;
	}

	public void setSelection(SelectionElement value) {
		this.selection = value;
	}

	/**
	 * Each flag is set only when its attribute is present, before base handling runs.
	 */
	@Override
	public void startElement(String ns, String ln, String loc, Attributes attrs) {
		String showGuidesLoc = attrs.getValue("showGuides");
		if (showGuidesLoc != null)
			setShowGuides(BooleanParser.valueOf(showGuidesLoc));
		String snapToGridLoc = attrs.getValue("snapToGrid");
		if (snapToGridLoc != null)
			setSnapToGrid(BooleanParser.valueOf(snapToGridLoc));
		String snapToObjectsLoc = attrs.getValue("snapToObjects");
		if (snapToObjectsLoc != null)
			setSnapToObjects(BooleanParser.valueOf(snapToObjectsLoc));
		super.startElement(ns, ln, loc, attrs);
	}
}
