/*
 * Builds a numbering-level element during SAX parsing. startElement copies the ilvl, tentative and
 * tplc attributes into fields before handing on to the superclass. createChild makes the objects
 * for two child tokens of namespace 35, and attachChild stores twelve namespace-35 children in
 * typed fields. Children under any other namespace or token go to the superclass, both when
 * created and when attached.
 */
package unnamed;

import java.math.BigInteger;

import org.xml.sax.Attributes;

/**
 * Reads the {@code ilvl}, {@code tentative} and {@code tplc} attributes and
 * collects the child elements of namespace token 35.
 */
public class ParagraphNumbering extends XmlElement3 {

	public MarkupElement573 suffix;
	public MarkupElement497 runStyle;
	/**
	 * Both frameProperties (token 1174) and runProperties (token 1375) hold a WmlValueElement;
	 * only the token tells them apart.
	 */
	public WmlValueElement frameProperties;
	public FormatValueElement numberFormat;
	/**
	 * Parsed value of the {@code tplc} attribute.
	 */
	public byte[] tplc;
	public CharStyle tabStops;
	public WmlValueElement runProperties;
	public StyleValueElement2 paragraphStyleRef;
	public ValueElement levelStyle;
	public BlockElement tableProperties;

	/**
	 * The three indents share a type and are told apart only by token: 1172 left, 1173 right, 1784
	 * hanging.
	 */
	public DecimalElement indentLeft;
	public DecimalElement indentRight;
	public DecimalElement indentHanging;
	/**
	 * Value of the {@code tentative} attribute.
	 */
	public OptionalBoolean tentativeFlag;
	/**
	 * Value of the {@code ilvl} attribute.
	 */
	public BigInteger ilvl;

	public ParagraphNumbering(int parentToken, int tokenId) {
		super(parentToken, tokenId);
	}

	public void setTplc(byte[] bs) {
		tplc = bs;
	}

	@Override
	public void attachChild(int parentToken, int tokenId, ChildElement3 child) {
		// Each match overwrites its field, so a repeated child keeps the last one, and a child of
		// the wrong class throws ClassCastException from the cast. With no break after the inner
		// switch, an unmatched token falls into the outer default, which also ends at the
		// superclass call.
		switch (parentToken) {
			case 35:
				switch (tokenId) {
					case 1170:
						this.setLevelStyle((ValueElement) child);
						return;
					case 1174:
						this.setFrameProperties((WmlValueElement) child);
						return;
					case 1784:
						this.setIndentHanging((DecimalElement) child);
						return;
					case 1058:
						this.setParagraphStyleRef((StyleValueElement2) child);
						return;
					case 1301:
						this.setNumberFormat((FormatValueElement) child);
						return;
					case 1827:
						this.setSuffix((MarkupElement573) child);
						return;
					case 1103:
						this.setRunStyle((MarkupElement497) child);
						return;
					case 1375:
						this.setRunProperties((WmlValueElement) child);
						return;
					case 1371:
						this.setTabStops((CharStyle) child);
						return;
					case 1510:
						this.setTableProperties((BlockElement) child);
						return;
					case 1172:
						this.setIndentLeft((DecimalElement) child);
						return;
					case 1173:
						this.setIndentRight((DecimalElement) child);
						return;
					default:
						break;
				}
			default:
				break;
		}
		super.attachChild(parentToken, tokenId, child);
	}

	public void setNumberFormat(FormatValueElement v) {
		numberFormat = v;
	}

	public void setSuffix(MarkupElement573 v) {
		suffix = v;
	}

	public void setRunStyle(MarkupElement497 v) {
		runStyle = v;
	}

	public void setFrameProperties(WmlValueElement v) {
		frameProperties = v;
	}

	public void setTabStops(CharStyle v) {
		tabStops = v;
	}

	@Override
	public ChildElement3 createChild(int parentToken, int tokenId) {
		// Only tokens 1371 and 1784 get their objects here, matching the CharStyle and
		// DecimalElement casts in attachChild. The other ten stored tokens are created by
		// super.createChild, and attachChild casts whatever it returns.
		switch (parentToken) {
			case 35:
				switch (tokenId) {
					case 1371:
						return new CharStyle(parentToken, tokenId);
					case 1784:
						return new DecimalElement(parentToken, tokenId);
					default:
						break;
				}
			default:
				break;
		}
		return super.createChild(parentToken, tokenId);
	}

	public void setLevelStyle(ValueElement v) {
		levelStyle = v;
	}

	public void setRunProperties(WmlValueElement v) {
		runProperties = v;
	}

	public void setTableProperties(BlockElement v) {
		tableProperties = v;
	}

	public void setIlvl(BigInteger v) {
		ilvl = v;
	}

	public void setParagraphStyleRef(StyleValueElement2 v) {
		paragraphStyleRef = v;
	}

	public void setIndentLeft(DecimalElement v) {
		indentLeft = v;
	}

	public void setIndentRight(DecimalElement v) {
		indentRight = v;
	}

	public void setIndentHanging(DecimalElement v) {
		indentHanging = v;
	}

	@Override
	public void startElement(String uri, String localName, String qName, Attributes attributes) {
		// Only attributes in the WordprocessingML namespace URI are read. An absent attribute
		// leaves its field as it was, and all three are set before super.startElement runs.
		String str;
		str = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "ilvl");
		if (str != null) {
			setIlvl(parseBigInteger(str));
		}
		str = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "tentative");
		if (str != null) {
			setTentativeFlag(new OptionalBoolean(str));
		}
		str = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "tplc");
		if (str != null) {
			setTplc(parseHexOrNull(str));
		}
		super.startElement(uri, localName, qName, attributes);
	}

	public void setTentativeFlag(OptionalBoolean v) {
		tentativeFlag = v;
	}

}
