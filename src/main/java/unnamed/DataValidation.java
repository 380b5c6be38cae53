/*
 * Collects one data validation rule from an XML element. Start-tag attributes fill the rule's
 * options and target ranges, and the text of two child elements in namespace 28 becomes the two
 * formulas. Attributes are read in startElement before the base class runs, while formulas arrive
 * later through attachChild as the children are attached. Every field stays null until its
 * attribute or child is seen.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class DataValidation extends ElementBase {

	public DataValidation(int namespaceId, int elemId) {
		super(namespaceId, elemId);
	}
	
	public void setFormula1(String val) {
		formula1 = val;
	}

	public void setFormula2(String val) {
		formula2 = val;
	}
	
	public void setErrorTitle(String val) {
		errorTitle = val;
	}

	public void setPromptTitle(String val) {
		promptTitle = val;
	}

	public void setErrorMessage(String val) {
		errorMessage = val;
	}

	@Override
	public void attachChild(int namespaceId, int elemId, ChildElement3 elem) {
		// Children 903 and 904 of namespace 28 are consumed here and not passed to the base class;
		// only their text is kept, and a repeated child overwrites the earlier formula.
		if (namespaceId == 28) {
			switch (elemId) {
				case 903:
					setFormula1(((ElementBase)elem).getText());
					return;
				case 904:
					setFormula2(((ElementBase)elem).getText());
					return;
			}
		}
		super.attachChild(namespaceId, elemId, elem);
	}

	public void setOperator(DvOperator val) {
		operator = val;
	}

	public void setErrorStyle(Severity val) {
		errorStyle = val;
	}
		
	public void setImeMode(ImeMode val) {
		imeMode = val;
	}
		
	public void setType(ValidationType val) {
		type = val;
	}
		
	public void setAllowBlank(Boolean val) {
		allowBlank = val;
	}
		
	public void setShowDropDown(Boolean val) {
		showDropDown = val;
	}

	public void setShowErrorMessage(Boolean val) {
		showErrorMessage = val;
	}

	public void setShowInputMessage(Boolean val) {
		showInputMessage = val;
	}

	public void setPrompt(String val) {
		prompt = val;
	}

	/**
	 * The list is created on the first call, so sqrefs stays null rather than empty when no range
	 * was given.
	 */
	public void addSqref(String val) {
		if (sqrefs == null) {
			sqrefs = new ArrayList<String>();
		}
		sqrefs.add(val);
	}
	
	@Override
	public void startElement(String namespaceUri, String localName, String qName, Attributes attrs) {
		String val = attrs.getValue("operator");
		if (val != null) {
			setOperator(DvOperator.fromValue(val));
		}
		// allowBlank and the three show flags go through BooleanParser and stay null when their
		// attribute is absent.
		val = attrs.getValue("allowBlank");
		if (val != null) {
			setAllowBlank(BooleanParser.valueOf(val));
		}
		// The attribute named "error" holds the message text, which is stored in errorMessage.
		val = attrs.getValue("error");
		if (val != null) {
			setErrorMessage(val);
		}
		val = attrs.getValue("errorStyle");
		if (val != null) {
			setErrorStyle(Severity.fromValue(val));
		}
		val = attrs.getValue("errorTitle");
		if (val != null) {
			setErrorTitle(val);
		}
		val = attrs.getValue("imeMode");
		if (val != null) {
			setImeMode(ImeMode.fromString(val));
		}
		val = attrs.getValue("prompt");
		if (val != null) {
			setPrompt(val);
		}
		val = attrs.getValue("promptTitle");
		if (val != null) {
			setPromptTitle(val);
		}
		val = attrs.getValue("showDropDown");
		if (val != null) {
			setShowDropDown(BooleanParser.valueOf(val));
		}
		val = attrs.getValue("showErrorMessage");
		if (val != null) {
			setShowErrorMessage(BooleanParser.valueOf(val));
		}
		val = attrs.getValue("showInputMessage");
		if (val != null) {
			setShowInputMessage(BooleanParser.valueOf(val));
		}
		val = attrs.getValue("sqref");
		if (val != null) {
			parseSqref(val);
		}
		val = attrs.getValue("type");
		if (val != null) {
			setType(ValidationType.fromLabel(val));
		}
		super.startElement(namespaceUri, localName, qName, attrs);
	}

	public void parseSqref(String val) {
		// Splits on any run of commas and whitespace: "A1:B2, C3 D4" gives "A1:B2", "C3", "D4". A
		// leading separator yields an empty first entry, while trailing ones are dropped by split.
		String[] sqrefsStr = val.split("([,]|\\s)+");
		for (int i = 0; i < sqrefsStr.length; i++) {
			addSqref(sqrefsStr[i]);
		}
	}

	public String formula1;
	public String formula2;
	public String errorTitle;
	public String promptTitle;
	public String errorMessage;		
	public DvOperator operator;
	public Severity errorStyle;
	public ImeMode imeMode;
	public ValidationType type;
	public Boolean allowBlank;
	public Boolean showDropDown;
	public Boolean showErrorMessage;
	public Boolean showInputMessage;
	public String prompt;
	public List<String> sqrefs;

}
