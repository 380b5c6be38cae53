/*
 * Reads four optional flag attributes into Boolean fields through BooleanParser when the element
 * opens, then hands the element to the base class. An absent attribute leaves its field null
 * unless a setter ran earlier.
 */
package unnamed;

import org.xml.sax.Attributes;

public class RecoverySettingsElement extends XmlElement3 {

	/**
	 * Boxed Boolean, so each field starts null and stays null until its attribute is read or its
	 * setter is called.
	 */
	public Boolean autoRecover;
	public Boolean crashSave;
	public Boolean dataExtractLoad;
	public Boolean repairLoad;

	public RecoverySettingsElement(int xmlNsIndex, int localNameIndex) {
		super(xmlNsIndex, localNameIndex);
	}

	@Override
	public void attachChild(int xmlNsIndex, int localNameIndex, ChildElement3 wordElement) {
		super.attachChild(xmlNsIndex, localNameIndex, wordElement);
	}

	public void setAutoRecover(Boolean s) {
		autoRecover = s;
	}

	public void setCrashSave(Boolean s) {
		crashSave = s;
	}

	public void setDataExtractLoad(Boolean s) {
		dataExtractLoad = s;
	}

	public void setRepairLoad(Boolean s) {
		repairLoad = s;
	}

	@Override
	public void startElement(String uri, String localName, String qName, Attributes attrList) {
		String value;
		// Each attribute is checked on its own, and BooleanParser.valueOf converts its text.
		if (null != (value = attrList.getValue("autoRecover"))) {
			setAutoRecover(BooleanParser.valueOf(value));
		}

		if (null != (value = attrList.getValue("crashSave"))) {
			setCrashSave(BooleanParser.valueOf(value));
		}
		if (null != (value = attrList.getValue("dataExtractLoad"))) {
			setDataExtractLoad(BooleanParser.valueOf(value));
		}
		if (null != (value = attrList.getValue("repairLoad"))) {
			setRepairLoad(BooleanParser.valueOf(value));
		}
		super.startElement(uri, localName, qName, attrList);
	}
}
