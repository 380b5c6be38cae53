/*
 * Reads the chapSep, chapStyle, fmt and start attributes from the WordprocessingML main namespace
 * when an element starts. Text values are converted through Punctuation, NumberingFormat or the
 * inherited parseBigInteger, then stored in public fields before the base handler runs. Attributes
 * that are absent leave their field null.
 */
package unnamed;

import java.math.BigInteger;

import org.xml.sax.Attributes;

public class ChapterNumberingElement extends ElementBase {
	public Punctuation chapSep;
	/**
	 * Kept as BigInteger, so values of any size are stored without overflow.
	 */
	public BigInteger chapStyle;
	public NumberingFormat fmt;
	public BigInteger start;

	public ChapterNumberingElement(int namespace, int elementId) {
		super(namespace, elementId);
	}

	@Override
	public void attachChild(int namespace, int elementId, ChildElement3 child) {
		super.attachChild(namespace, elementId, child);
	}

	public void setChapSep(Punctuation chapSep) {
		this.chapSep = chapSep;
	}

	public void setFmt(NumberingFormat fmt) {
		this.fmt = fmt;
	}

	public void setChapStyle(BigInteger chapStyle) {
		this.chapStyle = chapStyle;
	}

	public void setStart(BigInteger start) {
		this.start = start;
	}

	@Override
	public void startElement(String uri, String localName, String qName, Attributes attributes) {
		// The lookup is namespace-qualified, so an attribute with the same local name but no
		// namespace, or another namespace, is ignored.
		String sepValue = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "chapSep");
		if (sepValue != null) {
			this.setChapSep(Punctuation.fromValue(sepValue));
		}

		String styleValue = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "chapStyle");
		if (styleValue != null) {
			// parseBigInteger is inherited from ElementBase and does the text-to-number
			// conversion.
			this.setChapStyle(this.parseBigInteger(styleValue));
		}

		String fmtValue = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "fmt");
		if (fmtValue != null) {
			this.setFmt(NumberingFormat.fromValue(fmtValue));
		}

		String startValue = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "start");
		if (startValue != null) {
			this.setStart(this.parseBigInteger(startValue));
		}

		// Runs after all four attributes are applied, so base processing sees the fields already
		// filled.
		super.startElement(uri, localName, qName, attributes);
	}
}
