/*
 * Reads a protection element's attributes into fields. Most are nullable Boolean flags parsed by
 * BooleanParser, name is kept as raw text and minSupportedVersion is kept as a long. startElement
 * handles all attributes in one pass before delegating to the parent, and attachChild keeps no
 * children of its own.
 */
package unnamed;

import org.xml.sax.Attributes;

public class SheetProtection extends XmlElement3
{
	public SheetProtection(int pNamespace, int pType)
	{
		super(pNamespace, pType);
	}
	/**
	 * A Boolean field stays null when its attribute is absent, so "not given" stays distinct from
	 * false. The same holds for every flag in this class.
	 */
	public Boolean splitAll;
	public void setSplitAll(Boolean pAttributeValue)
	{
		this.splitAll = pAttributeValue;
	}
	public Boolean splitFirst;
	public void setSplitFirst(Boolean pAttributeValue)
	{
		this.splitFirst = pAttributeValue;
	}
	/**
	 * No child types are claimed here; every child goes to the parent class.
	 */
	@Override
	public void attachChild(int pNS, int pType, ChildElement3 pElt)
	{
		super.attachChild(pNS, pType, pElt);
	}
	public Boolean delete;
	public void setDelete(Boolean pAttributeValue)
	{
		this.delete = pAttributeValue;
	}
	public Boolean adjust;
	public void setAdjust(Boolean pAttributeValue)
	{
		this.adjust = pAttributeValue;
	}
	public Boolean assign;
	public void setAssign(Boolean pAttributeValue)
	{
		this.assign = pAttributeValue;
	}
	public Boolean cellMeta;
	public void setCellMeta(Boolean pAttributeValue)
	{
		this.cellMeta = pAttributeValue;
	}
	public Boolean clearAll;
	public void setClearAll(Boolean pAttributeValue)
	{
		this.clearAll = pAttributeValue;
	}
	public Boolean clearComments;
	public void setClearComments(Boolean pAttributeValue)
	{
		this.clearComments = pAttributeValue;
	}
	public Boolean clearContents;
	public void setClearContents(Boolean pAttributeValue)
	{
		this.clearContents = pAttributeValue;
	}
	public Boolean clearFormats;
	public void setClearFormats(Boolean pAttributeValue)
	{
		this.clearFormats = pAttributeValue;
	}
	public Boolean coerce;
	public void setCoerce(Boolean pAttributeValue)
	{
		this.coerce = pAttributeValue;
	}
	public Boolean copy;
	public void setCopy(Boolean pAttributeValue)
	{
		this.copy = pAttributeValue;
	}
	/**
	 * This is a primitive long, so an absent attribute leaves 0 rather than null. Text outside the
	 * long range fails in Long.parseLong.
	 */
	public long minSupportedVersion;
	public void setMinSupportedVersion(long pAttributeValue)
	{
		this.minSupportedVersion = pAttributeValue;
	}
	public Boolean edit;
	public void setEdit(Boolean pAttributeValue)
	{
		this.edit = pAttributeValue;
	}
	public Boolean ghostCol;
	public void setGhostCol(Boolean pAttributeValue)
	{
		this.ghostCol = pAttributeValue;
	}
	public Boolean ghostRow;
	public void setGhostRow(Boolean pAttributeValue)
	{
		this.ghostRow = pAttributeValue;
	}
	public Boolean merge;
	public void setMerge(Boolean pAttributeValue)
	{
		this.merge = pAttributeValue;
	}
	public Boolean pasteAll;
	public void setPasteAll(Boolean pAttributeValue)
	{
		this.pasteAll = pAttributeValue;
	}
	public Boolean pasteBorders;
	public void setPasteBorders(Boolean pAttributeValue)
	{
		this.pasteBorders = pAttributeValue;
	}
	/**
	 * Copied as given from the attribute, with no parsing.
	 */
	public String name;
	public void setName(String pAttributeValue)
	{
		this.name = pAttributeValue;
	}
	public Boolean pasteColWidths;
	public void setPasteColWidths(Boolean pAttributeValue)
	{
		this.pasteColWidths = pAttributeValue;
	}
	@Override
	public void startElement(String pUri, String pLocalName, String pName, Attributes pAtts)
	{
		// Attributes are read in an order unrelated to the field declarations. Each setter is
		// independent, so the order only matters when a parse throws partway through.
		String strWork = pAtts.getValue("delete");
		if(strWork!=null)
			this.setDelete(BooleanParser.valueOf(strWork));
		strWork = pAtts.getValue("adjust");
		if(strWork!=null)
			this.setAdjust(BooleanParser.valueOf(strWork));
		strWork = pAtts.getValue("assign");
		if(strWork!=null)
			this.setAssign(BooleanParser.valueOf(strWork));
		strWork = pAtts.getValue("cellMeta");
		if(strWork!=null)
			this.setCellMeta(BooleanParser.valueOf(strWork));
		strWork = pAtts.getValue("clearAll");
		if(strWork!=null)
			this.setClearAll(BooleanParser.valueOf(strWork));
		strWork = pAtts.getValue("clearComments");
		if(strWork!=null)
			this.setClearComments(BooleanParser.valueOf(strWork));
		strWork = pAtts.getValue("clearContents");
		if(strWork!=null)
			this.setClearContents(BooleanParser.valueOf(strWork));
		strWork = pAtts.getValue("clearFormats");
		if(strWork!=null)
			this.setClearFormats(BooleanParser.valueOf(strWork));
		strWork = pAtts.getValue("coerce");
		if(strWork!=null)
			this.setCoerce(BooleanParser.valueOf(strWork));
		strWork = pAtts.getValue("copy");
		if(strWork!=null)
			this.setCopy(BooleanParser.valueOf(strWork));
		strWork = pAtts.getValue("edit");
		if(strWork!=null)
			this.setEdit(BooleanParser.valueOf(strWork));
		strWork = pAtts.getValue("ghostCol");
		if(strWork!=null)
			this.setGhostCol(BooleanParser.valueOf(strWork));
		strWork = pAtts.getValue("ghostRow");
		if(strWork!=null)
			this.setGhostRow(BooleanParser.valueOf(strWork));
		strWork = pAtts.getValue("merge");
		if(strWork!=null)
			this.setMerge(BooleanParser.valueOf(strWork));
		// Long.parseLong throws NumberFormatException on non-numeric text, and the exception
		// leaves startElement. name and every attribute read after it stay unset, and the parent's
		// startElement never runs.
		strWork = pAtts.getValue("minSupportedVersion");
		if(strWork!=null)
			this.setMinSupportedVersion(Long.parseLong(strWork));
		strWork = pAtts.getValue("name");
		if(strWork!=null)
			this.setName(strWork);
		strWork = pAtts.getValue("pasteAll");
		if(strWork!=null)
			this.setPasteAll(BooleanParser.valueOf(strWork));
		strWork = pAtts.getValue("pasteBorders");
		if(strWork!=null)
			this.setPasteBorders(BooleanParser.valueOf(strWork));
		strWork = pAtts.getValue("pasteColWidths");
		if(strWork!=null)
			this.setPasteColWidths(BooleanParser.valueOf(strWork));
		// These flags are declared below the method but are set here in the same way as the ones
		// above.
		strWork = pAtts.getValue("pasteComments");
		if(strWork!=null)
			this.setPasteComments(BooleanParser.valueOf(strWork));
		strWork = pAtts.getValue("pasteDataValidation");
		if(strWork!=null)
			this.setPasteDataValidation(BooleanParser.valueOf(strWork));
		strWork = pAtts.getValue("pasteFormats");
		if(strWork!=null)
			this.setPasteFormats(BooleanParser.valueOf(strWork));
		strWork = pAtts.getValue("pasteFormulas");
		if(strWork!=null)
			this.setPasteFormulas(BooleanParser.valueOf(strWork));
		strWork = pAtts.getValue("pasteNumberFormats");
		if(strWork!=null)
			this.setPasteNumberFormats(BooleanParser.valueOf(strWork));
		strWork = pAtts.getValue("pasteValues");
		if(strWork!=null)
			this.setPasteValues(BooleanParser.valueOf(strWork));
		strWork = pAtts.getValue("rowColShift");
		if(strWork!=null)
			this.setRowColShift(BooleanParser.valueOf(strWork));
		strWork = pAtts.getValue("splitAll");
		if(strWork!=null)
			this.setSplitAll(BooleanParser.valueOf(strWork));
		strWork = pAtts.getValue("splitFirst");
		if(strWork!=null)
			this.setSplitFirst(BooleanParser.valueOf(strWork));
		// Parent handling comes last, after all of this element's fields are set.
		super.startElement(pUri, pLocalName, pName, pAtts);
	}
	/**
	 * The fields from here to the end are assigned only through startElement or their public
	 * setters; nothing else in this class reads them.
	 */
	public Boolean pasteComments;
	public void setPasteComments(Boolean pAttributeValue)
	{
		this.pasteComments = pAttributeValue;
	}
	public Boolean pasteDataValidation;
	public void setPasteDataValidation(Boolean pAttributeValue)
	{
		this.pasteDataValidation = pAttributeValue;
	}
	public Boolean pasteFormats;
	public void setPasteFormats(Boolean pAttributeValue)
	{
		this.pasteFormats = pAttributeValue;
	}
	public Boolean pasteFormulas;
	public void setPasteFormulas(Boolean pAttributeValue)
	{
		this.pasteFormulas = pAttributeValue;
	}
	public Boolean pasteNumberFormats;
	public void setPasteNumberFormats(Boolean pAttributeValue)
	{
		this.pasteNumberFormats = pAttributeValue;
	}
	public Boolean pasteValues;
	public void setPasteValues(Boolean pAttributeValue)
	{
		this.pasteValues = pAttributeValue;
	}
	public Boolean rowColShift;
	public void setRowColShift(Boolean pAttributeValue)
	{
		// Last flag; like the others it can also be set directly through its public setter.
		this.rowColShift = pAttributeValue;
	}
}
