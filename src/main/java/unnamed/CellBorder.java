/*
 * Holds one cell border element: three boolean attributes read in startElement, and up to nine
 * edge children, each a StyleXmlHandler kept in its own slot by addChild. Edge children are matched
 * by selector code in namespace 28 only. Any attribute or child this class does not name reaches
 * the base class.
 */
package unnamed;

import org.xml.sax.Attributes;

public class CellBorder extends ElementBase {
	public StyleXmlHandler diagonal;
	public StyleXmlHandler vertical;
	public StyleXmlHandler horizontal;
	public StyleXmlHandler start;
	public StyleXmlHandler end;
	public StyleXmlHandler left;
	public StyleXmlHandler right;
	public StyleXmlHandler top;
	public StyleXmlHandler bottom;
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
	 * first rather than adding to it. The casts assume the child was built as a StyleXmlHandler, and
	 * any other type throws ClassCastException.
	 */
	@Override
	public void attachChild(int namespace, int selector, ChildElement3 child) {
		switch (namespace) {
		case 28:
			switch (selector) {
			case 674:
				this.setDiagonal((StyleXmlHandler) child);
				return;
			case 378:
				this.setBottom((StyleXmlHandler) child);
				return;
			case 793:
				this.setEnd((StyleXmlHandler) child);
				return;
			case 1784:
				this.setStart((StyleXmlHandler) child);
				return;
			case 1003:
				this.setHorizontal((StyleXmlHandler) child);
				return;
			case 2034:
				this.setVertical((StyleXmlHandler) child);
				return;
			case 1102:
				this.setLeft((StyleXmlHandler) child);
				return;
			case 1569:
				this.setRight((StyleXmlHandler) child);
				return;
			case 1948:
				this.setTop((StyleXmlHandler) child);
				return;
			}
			break;
		}

		super.attachChild(namespace, selector, child);
	}

	public void setLeft(StyleXmlHandler obj) {
		this.left = obj;
	}

	public void setRight(StyleXmlHandler obj) {
		this.right = obj;
	}

	public void setTop(StyleXmlHandler obj) {
		this.top = obj;
	}

	public void setBottom(StyleXmlHandler obj) {
		this.bottom = obj;
	}

	public void setStart(StyleXmlHandler obj) {
		this.start = obj;
	}

	public void setEnd(StyleXmlHandler obj) {
		this.end = obj;
	}

	public void setDiagonal(StyleXmlHandler obj) {
		this.diagonal = obj;
	}

	public void setVertical(StyleXmlHandler obj) {
		this.vertical = obj;
	}

	public void setHorizontal(StyleXmlHandler obj) {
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
