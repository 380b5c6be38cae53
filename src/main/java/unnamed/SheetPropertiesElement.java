/*
 * Holds the attributes and child records of one XML element read through SAX. startElement copies
 * each present attribute into a field, parsing the boolean ones with BooleanParser, and
 * attachChild stores three kinds of child record by code, passing every other child to the
 * superclass. Fields stay null when their attribute or child is absent.
 */
package unnamed;

import org.xml.sax.Attributes;

public class SheetPropertiesElement extends ElementBase {
	public String codeName;
	public ObjectRecord objectRecord;
	public String syncRef;
	/**
	 * Boolean fields are objects so that null can mean the attribute was never set.
	 */
	public Boolean enableFormatConditions;
	public Boolean filterMode;
	public Boolean published;
	public Boolean syncHorizontal;
	public Boolean syncVertical;
	public Boolean transitionEntry;
	public Boolean transitionEvaluation;
	public FormulaRecord formulaRecord;
	public CommandRecord commandRecord;

	public SheetPropertiesElement(int category, int code) {
		super(category, code);
	}

	public void setSyncRef(String value) {
		syncRef = value;
	}

	public void setEnableFormatConditions(Boolean value) {
		enableFormatConditions = value;
	}

	public void setFilterMode(Boolean value) {
		filterMode = value;
	}

	public void setSyncHorizontal(Boolean value) {
		syncHorizontal = value;
	}

	public void setSyncVertical(Boolean value) {
		syncVertical = value;
	}

	public void setTransitionEntry(Boolean value) {
		transitionEntry = value;
	}

	public void setTransitionEvaluation(Boolean value) {
		transitionEvaluation = value;
	}

	@Override
	public void attachChild(int category, int code, ChildElement3 child) {
		switch (category) {
		case 28: // '\034'
			switch (code) {
			case 1362:
				setFormulaRecord((FormulaRecord) child);
				return;

			case 1382:
				setCommandRecord((CommandRecord) child);
				return;

			case 1852:
				setObjectRecord((ObjectRecord) child);
				return;
			}
			// Reached for an unknown code in category 28, so that child still goes to the
			// superclass.
			break;
		}
		super.attachChild(category, code, child);
	}

	public void setCommandRecord(CommandRecord record) {
		commandRecord = record;
	}

	public void setFormulaRecord(FormulaRecord record) {
		formulaRecord = record;
	}

	public void setObjectRecord(ObjectRecord record) {
		objectRecord = record;
	}

	public void setPublished(Boolean value) {
		published = value;
	}

	@Override
	public void startElement(String uri, String localName,
			String qName, Attributes attributes) {
		// Absent attributes leave the current field value unchanged.
		String value = attributes.getValue("codeName");
		if (value != null)
			setCodeName(value);
		value = attributes
				.getValue("enableFormatConditionsCalculation");
		if (value != null)
			setEnableFormatConditions(BooleanParser.valueOf(value));
		value = attributes.getValue("filterMode");
		if (value != null)
			setFilterMode(BooleanParser.valueOf(value));
		value = attributes.getValue("published");
		if (value != null)
			setPublished(BooleanParser.valueOf(value));
		value = attributes.getValue("syncHorizontal");
		if (value != null)
			setSyncHorizontal(BooleanParser.valueOf(value));
		value = attributes.getValue("syncRef");
		if (value != null)
			setSyncRef(value);
		value = attributes.getValue("syncVertical");
		if (value != null)
			setSyncVertical(BooleanParser.valueOf(value));
		value = attributes.getValue("transitionEntry");
		if (value != null)
			setTransitionEntry(BooleanParser.valueOf(value));
		value = attributes.getValue("transitionEvaluation");
		if (value != null)
			setTransitionEvaluation(BooleanParser.valueOf(value));
		super.startElement(uri, localName, qName,
				attributes);
	}

	public void setCodeName(String value) {
		codeName = value;
	}
}
