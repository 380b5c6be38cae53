/*
 * Collects border names for the four sides of an element from the SAX attributes b, l, r and t.
 * startElement reads each attribute, splits its value on runs of commas and whitespace, and
 * appends each piece to that side's list before handing over to ElementBase. Each list is created
 * on first use, so a side with no attribute keeps a null list and readers must check for null.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class BorderListElement2 extends ElementBase {

	public BorderListElement2(final int ns, final int id) {
		super(ns, id);
	}

	/**
	 * Each list is null until its first border is added; pieces are kept in order and duplicates
	 * are not removed.
	 */
	public List bottomBorders;
	public List leftBorders;
	public List topBorders;
	public List rightBorders;

	public void addBottomBorder(final String border) {
		if (this.bottomBorders == null) {
			this.bottomBorders = new ArrayList();
		}
		this.bottomBorders.add(border);
	}

	public void addBottomBorders(final String borders) {
		// Example: "a, b c" splits into a, b and c; a leading separator yields an empty first
		// piece, and an empty value yields one empty string, both of which are added.
		final String[] bs = borders.split("([,]|\\s)+");
		for (int i = 0; i < bs.length; i++) {
			addBottomBorder(bs[i]);
		}
	}

	public void addLeftBorder(final String border) {
		if (this.leftBorders == null) {
			this.leftBorders = new ArrayList();
		}
		this.leftBorders.add(border);
	}

	public void addLeftBorders(final String borders) {
		final String[] bs = borders.split("([,]|\\s)+");
		for (int i = 0; i < bs.length; i++) {
			addLeftBorder(bs[i]);
		}
	}

	public void addRightBorder(final String border) {
		if (this.rightBorders == null) {
			this.rightBorders = new ArrayList();
		}
		this.rightBorders.add(border);
	}

	public void addRightBorders(final String borders) {
		final String[] bs = borders.split("([,]|\\s)+");
		for (int i = 0; i < bs.length; i++) {
			addRightBorder(bs[i]);
		}
	}

	public void addTopBorder(final String border) {
		if (this.topBorders == null) {
			this.topBorders = new ArrayList();
		}
		this.topBorders.add(border);
	}

	public void addTopBorders(final String borders) {
		final String[] bs = borders.split("([,]|\\s)+");
		for (int i = 0; i < bs.length; i++) {
			addTopBorder(bs[i]);
		}
	}

	@Override
	public void attachChild(final int ns, final int tag, final ChildElement3 element) {
		super.attachChild(ns, tag, element);
	}

	@Override
	public void startElement(final String ns, final String localName,
			final String qName, final Attributes attributes) {
		String value = null;
		value = attributes.getValue("b");
		if (value != null) {
			addBottomBorders(value);
		}
		value = attributes.getValue("l");
		if (value != null) {
			addLeftBorders(value);
		}
		value = attributes.getValue("r");
		if (value != null) {
			addRightBorders(value);
		}
		value = attributes.getValue("t");
		if (value != null) {
			addTopBorders(value);
		}
		super.startElement(ns, localName, qName, attributes);
	}

}
