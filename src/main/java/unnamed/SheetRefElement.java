package unnamed;

import org.xml.sax.Attributes;

public class SheetRefElement extends XmlElement3 {
	public String ref;
	public Boolean applyAlignmentFormats;
	public Boolean applyBorderFormats;
	public Boolean applyFontFormats;
	public Boolean applyNumberFormats;
	public Boolean applyPatternFormats;
	public Boolean applyWidthHeightFormats;
	public Long autoFormatId;
	public long sheetId;

	public SheetRefElement(int index, int offset) {
		super(index, offset);
	}

	public void setRef(String ref) {
		this.ref = ref;
	}

	@Override
	public void processChild(int index, int offset, ChildElement3 child) {
		super.processChild(index, offset, child);
	}

	public void setApplyAlignmentFormats(Boolean applyAlignmentFormats) {
		this.applyAlignmentFormats = applyAlignmentFormats;
	}

	public void setApplyBorderFormats(Boolean applyBorderFormats) {
		this.applyBorderFormats = applyBorderFormats;
	}

	public void setApplyFontFormats(Boolean applyFontFormats) {
		this.applyFontFormats = applyFontFormats;
	}

	public void setApplyNumberFormats(Boolean applyNumberFormats) {
		this.applyNumberFormats = applyNumberFormats;
	}

	public void setApplyPatternFormats(Boolean applyPatternFormats) {
		this.applyPatternFormats = applyPatternFormats;
	}

	public void setApplyWidthHeightFormats(Boolean applyWidthHeightFormats) {
		this.applyWidthHeightFormats = applyWidthHeightFormats;
	}

	public void setSheetId(long sheetId) {
		this.sheetId = sheetId;
	}

	public void setAutoFormatId(Long autoFormatId) {
		this.autoFormatId = autoFormatId;
	}

	/**
	 * Only attributes that are present are applied, so unset fields stay null, or 0 for sheetId.
	 */
	@Override
	public void startElement(String uri, String localName, String name, Attributes attributes)
	{
		String applyAlignmentFormats = attributes.getValue("applyAlignmentFormats");
		if (applyAlignmentFormats != null) {
			setApplyAlignmentFormats(BooleanParser.valueOf(applyAlignmentFormats));
		}
		String applyBorderFormats = attributes.getValue("applyBorderFormats");
		if (applyBorderFormats != null) {
			setApplyBorderFormats(BooleanParser.valueOf(applyBorderFormats));
		}
		String applyFontFormats = attributes.getValue("applyFontFormats");
		if (applyFontFormats != null) {
			setApplyFontFormats(BooleanParser.valueOf(applyFontFormats));
		}
		String applyNumberFormats = attributes.getValue("applyNumberFormats");
		if (applyNumberFormats != null) {
			setApplyNumberFormats(BooleanParser.valueOf(applyNumberFormats));
		}
		String applyPatternFormats = attributes.getValue("applyPatternFormats");
		if (applyPatternFormats != null) {
			setApplyPatternFormats(BooleanParser.valueOf(applyPatternFormats));
		}
		String applyWidthHeightFormats = attributes.getValue("applyWidthHeightFormats");
		if (applyWidthHeightFormats != null) {
			setApplyWidthHeightFormats(BooleanParser.valueOf(applyWidthHeightFormats));
		}
		String autoFormatId = attributes.getValue("autoFormatId");
		if (autoFormatId != null) {
			// getLong comes from the superclass; its behaviour on bad text is not shown here.
			setAutoFormatId(getLong(autoFormatId));
		}
		String ref = attributes.getValue("ref");
		if (ref != null) {
			setRef(ref);
		}
		String sheetId = attributes.getValue("sheetId");
		if (sheetId != null) {
			// A sheetId that is not a number throws NumberFormatException out of the SAX callback.
			setSheetId(Long.parseLong(sheetId));
		}
		// The superclass is called after the fields are set, so its handling already sees the
		// parsed values.
		super.startElement(uri, localName, name, attributes);
	}
}
