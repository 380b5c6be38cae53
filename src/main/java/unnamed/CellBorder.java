/*
 * Holds one cell border element: three boolean attributes read in startElement, and up to nine
 * edge children, each a StyleElement4 kept in its own slot by addChild. Edge children are matched
 * by selector code in namespace 28 only. Any attribute or child this class does not name reaches
 * the base class.
 */
package unnamed;

import org.xml.sax.Attributes;

public class CellBorder extends ElementBase {
	public StyleElement4 diagonal;
	public StyleElement4 vertical;
	public StyleElement4 horizontal;
	public StyleElement4 start;
	public StyleElement4 end;
	public StyleElement4 left;
	public StyleElement4 right;
	public StyleElement4 top;
	public StyleElement4 bottom;
	public Boolean outline;
	public Boolean diagonalDown;
	public Boolean diagonalUp;

	public CellBorder(int namespace, int elemCode) {
		super(namespace, elemCode);
	}

	public void setOutline(Boolean obj) {
		this.outline = obj;
	}

	public void setDiagonalDown(Boolean obj) {
		this.diagonalDown = obj;
	}

	public void setDiagonalUp(Boolean obj) {
		this.diagonalUp = obj;
	}

	/**
	 * Each selector maps to exactly one slot, so a second child with the same code replaces the
	 * first rather than adding to it. The casts assume the child was built as a StyleElement4, and
	 * any other type throws ClassCastException.
	 */
	@Override
	public void attachChild(int namespace, int selector, ChildElement3 child) {
		switch (namespace) {
		case 28:
			switch (selector) {
			case 674:
				this.setRight((StyleElement4) child);
				return;
			case 378:
				this.setLeft((StyleElement4) child);
				return;
			case 793:
				this.setTop((StyleElement4) child);
				return;
			case 1784:
				this.setDiagonal((StyleElement4) child);
				return;
			case 1003:
				this.setBottom((StyleElement4) child);
				return;
			case 2034:
				this.setHorizontal((StyleElement4) child);
				return;
			case 1102:
				this.setStart((StyleElement4) child);
				return;
			case 1569:
				this.setEnd((StyleElement4) child);
				return;
			case 1948:
				this.setVertical((StyleElement4) child);
				return;
			}
			break;
		}

		super.attachChild(namespace, selector, child);
	}

	public void setLeft(StyleElement4 obj) {
		this.left = obj;
	}

	public void setRight(StyleElement4 obj) {
		this.right = obj;
	}

	public void setTop(StyleElement4 obj) {
		this.top = obj;
	}

	public void setBottom(StyleElement4 obj) {
		this.bottom = obj;
	}

	public void setStart(StyleElement4 obj) {
		this.start = obj;
	}

	public void setEnd(StyleElement4 obj) {
		this.end = obj;
	}

	public void setDiagonal(StyleElement4 obj) {
		this.diagonal = obj;
	}

	public void setVertical(StyleElement4 obj) {
		this.vertical = obj;
	}

	public void setHorizontal(StyleElement4 obj) {
		this.horizontal = obj;
	}

	/**
	 * Reads diagonalDown, diagonalUp and outline by local name through BooleanParser.valueOf. An
	 * absent attribute leaves its field null, which is different from an explicit false.
	 */
	@Override
	public void startElement(String url, String tagName,
			String qualifiedName, Attributes atts) {
		String arg = atts.getValue("diagonalDown");
		if (arg != null)
			this.setDiagonalDown(BooleanParser.valueOf(arg));

		arg = atts.getValue("diagonalUp");
		if (arg != null)
			this.setDiagonalUp(BooleanParser.valueOf(arg));

		arg = atts.getValue("outline");
		if (arg != null)
			this.setOutline(BooleanParser.valueOf(arg));

		super.startElement(url, tagName, qualifiedName, atts);
	}
}
