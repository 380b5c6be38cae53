/*
 * Holds the label settings read from an XML element: one FormulaElement child and five optional
 * attributes. startElement reads function, leftLabels, link, startLabels and topLabels, converting
 * each through LabelFunction or BooleanParser, and then passes the element to the parent.
 * attachChild keeps the child with namespace 28 and id 629 as the formula and passes every other
 * child to the parent.
 */
package unnamed;

import org.xml.sax.Attributes;

public class LabelSettingsElement extends XmlElement3 {

	public FormulaElement formula;
	public LabelFunction function;
	/**
	 * These boxed Booleans stay null when their attribute is absent, which is distinct from an
	 * explicit false.
	 */
	public Boolean leftLabels;
	public Boolean link;
	public Boolean startLabels;
	public Boolean topLabels;



	public LabelSettingsElement(int namespace, int elementId) {
		super(namespace , elementId);
	}



	@Override
	public void attachChild(int namespace, int elementId, ChildElement3 child) {
		if (namespace != 28){
			super.attachChild(namespace,elementId,child);
			return;
		}
		switch (elementId) {
		case 629:
			// A later formula child replaces an earlier one.
			setFormula(((FormulaElement)child));
			return;
		}
		super.attachChild(namespace,elementId,child);
	}



	public void setFormula(FormulaElement value) {
		formula = value;
		
	}
	
	public void setFunction(LabelFunction value) {
		function = value;
		
	}



	public void setLeftLabels(Boolean value) {
		leftLabels = value;
		
	}



	public void setLink(Boolean value) {
		link = value;
		
	}



	public void setStartLabels(Boolean value) {
		startLabels = value;
		
	}



	public void setTopLabels(Boolean value) {
		topLabels = value;
		
	}
	
	@Override
	public void startElement(String uri, String localName, String qName, Attributes attributes) {
		// An attribute that is absent leaves its field unchanged, so the field keeps any value it
		// already had.
		String value = attributes.getValue("function");
		if (value != null){
			setFunction(LabelFunction.fromValue(value));
		}
		value = attributes.getValue("leftLabels");
		if (value != null){
			setLeftLabels(BooleanParser.valueOf(value));
		}
		value = attributes.getValue("link");
		if (value != null){
			setLink(BooleanParser.valueOf(value));
		}
		value = attributes.getValue("startLabels");
		if (value != null){
			setStartLabels(BooleanParser.valueOf(value));
		}
		value = attributes.getValue("topLabels");
		if (value != null){
			setTopLabels(BooleanParser.valueOf(value));
		}
		super.startElement(uri, localName, qName, attributes);
	}

}
