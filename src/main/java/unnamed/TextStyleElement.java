/*
 * Copies the fontScale and lnSpcReduction attributes of a start tag into two string fields before
 * the base class handles the tag.
 */
package unnamed;

import org.xml.sax.Attributes;

public class TextStyleElement extends ElementBase {

	public TextStyleElement(int namespaceId, int elemId) {
		super(namespaceId, elemId);
	}

	@Override
	public void attachChild(int namespaceId, int elemId, ChildElement3 elem) {
		super.attachChild(namespaceId, elemId, elem);
	}

	@Override
	public void startElement(String namespaceUri, String localName, String qName, Attributes attrs) {
		String fontScaleAttrVal = attrs.getValue("fontScale");
		if (fontScaleAttrVal != null) {
			// Values are kept as raw text with no numeric parsing, so any format passes through;
			// absent attributes leave the fields null.
			setFontScale(fontScaleAttrVal);
		}
		String lnSpcReductionAttrVal = attrs.getValue("lnSpcReduction");
		if (lnSpcReductionAttrVal != null) {
			setLineSpacingReduction(lnSpcReductionAttrVal);
		}	
		super.startElement(namespaceUri, localName, qName, attrs);
	}

	public void setFontScale(String val) {
		fontScale = val;
	}

	public void setLineSpacingReduction(String val) {
		lineSpacingReduction = val;
	}	

	public String fontScale;
	public String lineSpacingReduction;

}
