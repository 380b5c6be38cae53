/*
 * The paragraph settings that a list style (lstStyle, or a master's title, body or other text
 * style) gives one paragraph level: alignment, indents, spacing, default run font, size and colour,
 * and bullet. Sizes and spacings keep the units of the file; zero or null means the level sets
 * none. The slide reader takes each one where the paragraph itself sets nothing.
 */
package unnamed;

class DefaultStyle {
	String alignment;
	int indentStart;
	int firstLineIndent;
	int rightMargin;
	int defaultTabSize;
	int fontSize;
	String fontName;
	ValueElement37 schemeColor;
	StyleListElement colorValue;
	String bulletFontName;
	String bulletChar;
	int bulletSizePct;
	int bulletSizePts;
	boolean bulletNone;
	StyleListElement bulletColorValue;
	ValueElement37 bulletSchemeColor;
	int lineSpacing;
	int lineSpacingPts;
	int spaceBeforePct;
	int spaceBeforePts;
	int spaceAfterPct;
	int spaceAfterPts;
	boolean autoFit;

	/** Takes each setting that p sets; the others keep what the style had. */
	void apply(ParagraphProperties p) {
		if (p == null)
			return;
		if (p.textAlignment != null)
			alignment = p.textAlignment.value();
		if (p.marginLeft != null)
			indentStart = p.marginLeft.intValue();
		if (p.indent != null)
			firstLineIndent = p.indent.intValue();
		if (p.marginRight != null)
			rightMargin = p.marginRight.intValue();
		if (p.defaultTabSize != null)
			defaultTabSize = Integer.parseInt(p.defaultTabSize);
		if (p.runProperties != null) {
			if (p.runProperties.fontSize != null)
				fontSize = p.runProperties.fontSize.intValue();
			if (p.runProperties.lineEffect != null && p.runProperties.lineEffect.typeface != null)
				fontName = p.runProperties.lineEffect.typeface;
			if (p.runProperties.dashProps != null && p.runProperties.dashProps.styles != null)
				schemeColor = p.runProperties.dashProps.styles;
			if (p.runProperties.dashProps != null && p.runProperties.dashProps.colors != null)
				colorValue = p.runProperties.dashProps.colors;
		}
		if (p.fontElement != null && p.fontElement.typeface != null)
			bulletFontName = p.fontElement.typeface;
		if (p.characterHandler != null && p.characterHandler.charValue != null)
			bulletChar = p.characterHandler.charValue;
		if (p.integerValue != null && p.integerValue.value != null)
			bulletSizePct = p.integerValue.value.intValue();
		if (p.integerElement != null && p.integerElement.value != null)
			bulletSizePts = p.integerElement.value.intValue();
		if (p.sectionElement != null)
			bulletNone = true;
		if (p.element != null && p.element.rgbColor != null)
			bulletColorValue = p.element.rgbColor;
		if (p.element != null && p.element.schemeColor != null)
			bulletSchemeColor = p.element.schemeColor;
		if (p.referenceElement != null && p.referenceElement.spcPct != null)
			lineSpacing = Integer.parseInt(p.referenceElement.spcPct.value);
		if (p.referenceElement != null && p.referenceElement.spcPts != null)
			lineSpacingPts = p.referenceElement.spcPts.fontSize;
		if (p.thirdReferenceElement != null && p.thirdReferenceElement.spcPct != null)
			spaceBeforePct = Integer.parseInt(p.thirdReferenceElement.spcPct.value);
		if (p.thirdReferenceElement != null && p.thirdReferenceElement.spcPts != null)
			spaceBeforePts = p.thirdReferenceElement.spcPts.fontSize;
		if (p.secondReferenceElement != null && p.secondReferenceElement.spcPct != null)
			spaceAfterPct = Integer.parseInt(p.secondReferenceElement.spcPct.value);
		if (p.secondReferenceElement != null && p.secondReferenceElement.spcPts != null)
			spaceAfterPts = p.secondReferenceElement.spcPts.fontSize;
	}
}
