/*
 * Collects page-level settings as children are reported during parsing. addElement receives each
 * child with a type code and an id, stores it in the matching field through a setter, and passes
 * any unmatched pair to ElementBase. Under type 21 the container and page size are kept as
 * objects, while the other ids keep only their extracted text. Types 25 and 26 carry TextElement
 * children that are kept as objects. Every setter overwrites, so a later child with the same id
 * replaces an earlier one.
 */
package unnamed;

public class PageSettings extends ElementBase {
	
	public TextElement header;
	public TextContainer margins;
	public TextElement footer;
	public TextElement background;
	public TextElement3 pageSize;
	public TextElement border;
	public TextElement font;
	public TextElement content;
	public TextElement watermark;
	public String title;
	public TextElement comment;
	public String author;
	public String language;
	public String keywords;
	public String version;

	public PageSettings(int encodingNumber, int byteCount) {
		super(encodingNumber, byteCount);
	}

	@Override
	public void addElement(int type, int id, ChildElement3 element) {
		// Each type block returns only on a matched id, so an unknown id under a known type falls
		// through the later checks to the superclass call.
		if (type == 21) {
			switch (id) {
			case 1075:
				setMargins((TextContainer) element);
				return;
			case 1561:
				// The string fields keep only the getText result, so element must be an
				// ElementBase or this cast throws ClassCastException.
				setKeywords(((ElementBase) element).getText());
				return;
			case 1086:
				setPageSize((TextElement3) element);
				return;
			case 556:
				setAuthor(((ElementBase) element).getText());
				return;
			case 445:
				setTitle(((ElementBase) element).getText());
				return;
			case 1085:
				setLanguage(((ElementBase) element).getText());
				return;
			case 2031:
				setVersion(((ElementBase) element).getText());
				return;
			}
		}
		if (type == 25) {
			switch (id) {
			case 671:
				setBackground((TextElement) element);
				return;
			case 1826:
				setWatermark((TextElement) element);
				return;
			case 571:
				setFooter((TextElement) element);
				return;
			case 1025:
				setBorder((TextElement) element);
				return;
			case 1937:
				setComment((TextElement) element);
				return;
			case 1083:
				setFont((TextElement) element);
				return;
			}
		}
		if (type == 26) {
			switch (id) {
			case 570:
				setHeader((TextElement) element);
				return;
			case 1233:
				setContent((TextElement) element);
				return;
			}
		}
		// Reached for any type other than 21, 25 or 26, or for an id not listed under its type.
		super.addElement(type, id, element);
		return;
	}

	public void setHeader(TextElement value) {
		// A plain assignment with no check, so passing null clears the setting.
		header = value;

	}

	public void setMargins(TextContainer value) {
		margins = value;

	}

	public void setFooter(TextElement value) {
		footer = value;

	}

	public void setBackground(TextElement value) {
		background = value;

	}

	public void setPageSize(TextElement3 value) {
		pageSize = value;

	}

	public void setBorder(TextElement value) {
		border = value;

	}

	public void setFont(TextElement value) {
		font = value;

	}

	public void setContent(TextElement value) {
		content = value;

	}

	public void setWatermark(TextElement value) {
		watermark = value;

	}

	public void setTitle(String value) {
		title = value;

	}

	public void setComment(TextElement value) {
		comment = value;

	}

	public void setAuthor(String value) {
		author = value;

	}

	public void setLanguage(String value) {
		language = value;

	}

	public void setKeywords(String value) {
		keywords = value;

	}

	public void setVersion(String value) {
		version = value;

	}

}
