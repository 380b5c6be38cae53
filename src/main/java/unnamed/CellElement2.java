/*
 * Maps a cell-like SAX element whose start tag fills typed public fields from short attribute
 * names. Booleans go through BooleanParser, si through getLong and t through StorageMode. A single
 * child, namespace index 28 with local name index 2023, is built as a plain XmlElement3, and its
 * text becomes the value field when it is attached. createChild and attachChild must agree on that
 * pair so the cast in attachChild holds. Every other child goes to the base class.
 */
package unnamed;

import org.xml.sax.Attributes;

public class CellElement2 extends XmlElement3 {

	public String reference;
	public StorageMode valueType;
	public Long sharedIndex;
	public Boolean alwaysCalcArray;
	public Boolean showInputMessage;
	public String firstRef;
	public String secondRef;
	public String value;
	public Boolean showErrorMessage;
	public Boolean flagA;
	public Boolean flagB;
	public Boolean flagC;
	public Boolean flagD;
	
	public CellElement2(int namespaceIndex, int localNameIndex) {
		super(namespaceIndex, localNameIndex);
	}

	@Override
	public void attachChild(int childNamespaceIndex, int childLocalNameIndex, ChildElement3 child) {
		switch (childNamespaceIndex) {
			// Case 28 has no return for other local names, so those children fall through into
			// default and reach the base class.
			case 28:
				switch(childLocalNameIndex) {
					case 2023:
						// Only the child's text is kept, not the child element, so value holds
						// just the string.
						setValue(((XmlElement3)child).getText());
						return;
				}
			default:
				super.attachChild(childNamespaceIndex, childLocalNameIndex, child);
				return;
		}
	}
	
	public void setValueType(StorageMode valueType) {
		this.valueType = valueType;
	}

	@Override
	public ChildElement3 createChild(int childNamespaceIndex, int childLocalNameIndex) {
		switch(childNamespaceIndex) {
			case 28:
				switch(childLocalNameIndex) {
					case 2023:
						// A plain XmlElement3 is enough here because attachChild later uses only
						// its text.
						return new XmlElement3(childNamespaceIndex, childLocalNameIndex);
				}
		}
		// Namespace 28 with any other local name also ends up here, since the inner switch returns
		// nothing for those names.
		return super.createChild(childNamespaceIndex, childLocalNameIndex);
	}	

	public void setSharedIndex(Long sharedIndex) {
		this.sharedIndex = sharedIndex;
	}

	public void setAlwaysCalcArray(Boolean alwaysCalcArray) {
		this.alwaysCalcArray = alwaysCalcArray;
	}

	public void setFirstRef(String firstRef) {
		this.firstRef = firstRef;
	}

	public void setShowInputMessage(Boolean showInputMessage) {
		this.showInputMessage = showInputMessage;
	}

	public void setSecondRef(String secondRef) {
		this.secondRef = secondRef;
	}

	public void setShowErrorMessage(Boolean showErrorMessage) {
		this.showErrorMessage = showErrorMessage;
	}

	public void setDeleteFirst(Boolean flagA) {
		this.flagA = flagA;
	}

	public void setDeleteSecond(Boolean flagB) {
		this.flagB = flagB;
	}

	public void setValue(String value) {
		this.value = value;
	}

	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes attributes) {
				{
				    String attr = attributes.getValue("aca");
				    if(attr != null)
				    	setAlwaysCalcArray(BooleanParser.valueOf(attr));
				}
				{
				    String attr = attributes.getValue("bx");
				    if(attr != null)
				    	setShowInputMessage(BooleanParser.valueOf(attr));
				}
				{
				    String attr = attributes.getValue("ca");
				    // The ca attribute sets showErrorMessage, while alwaysCalcArray comes from aca
				    // above.
				    if(attr != null)
				    	setShowErrorMessage(BooleanParser.valueOf(attr));
				}
				{
				    // del1 and del2 land in flagA and flagB through setDeleteFirst and
				    // setDeleteSecond, and dt2D and dtr below land in flagC and flagD.
				    String attr = attributes.getValue("del1");
				    if(attr != null)
				    	setDeleteFirst(BooleanParser.valueOf(attr));
				}
				{
				    String attr = attributes.getValue("del2");
				    if(attr != null)
				    	setDeleteSecond(BooleanParser.valueOf(attr));
				}
				{
				    String attr = attributes.getValue("dt2D");
				    if(attr != null)
				    	setDataTable2D(BooleanParser.valueOf(attr));
				}
				{
				    String attr = attributes.getValue("dtr");
				    if(attr != null)
				    	setDataTableRow(BooleanParser.valueOf(attr));
				}
				{
				    // r1, r2 and ref are stored as the raw attribute strings, with no parsing.
				    String attr = attributes.getValue("r1");
				    if(attr != null)
				    	setFirstRef(attr);
				}
				{
				    String attr = attributes.getValue("r2");
				    if(attr != null)
				    	setSecondRef(attr);
				}
				{
				    String attr = attributes.getValue("ref");
				    if(attr != null)
				    	setReference(attr);
				}
				{
				    String attr = attributes.getValue("si");
				    // si is the only numeric attribute; the inherited getLong converts it.
				    if(attr != null)
				    	setSharedIndex(getLong(attr));
				}
				{
				    String attr = attributes.getValue("t");
				    if(attr != null)
				    	setValueType(StorageMode.fromValue(attr));
				}
		// Attributes absent from the tag leave their fields at earlier values, which are null for
		// a new element.
		super.startElement(uri, localName, qName, attributes);
	}

	public void setReference(String reference) {
		this.reference = reference;
	}

	public void setDataTable2D(Boolean flagC) {
		this.flagC = flagC;
	}

	public void setDataTableRow(Boolean flagD) {
		this.flagD = flagD;
	}
}
