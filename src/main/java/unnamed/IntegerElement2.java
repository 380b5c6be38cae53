/*
 * Element whose only state is a BigInteger, read from its namespaced val attribute when parsing
 * starts; any child goes straight to ElementBase.
 */
package unnamed;

import java.math.BigInteger;

import org.xml.sax.Attributes;

public class IntegerElement2 extends ElementBase {
	public BigInteger value;
	
	public IntegerElement2(int namespaceID, int resourceID) {
		super(namespaceID, resourceID);
	}

	public void setValue(BigInteger l) {
		this.value = l;
	}
	
	@Override
	public void attachChild(int namespaceID, int resourceID, ChildElement3 childElement) {
		super.attachChild(namespaceID, resourceID, childElement);
	}

	@Override
	public void startElement(String namespace, String name, String elementName, Attributes attributes) {
		
		// The lookup uses the namespace URI plus the local name, so an unqualified val attribute
		// is not found and value stays null.
		String valStr = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "val");
		if(valStr != null)
			this.setValue(parseBigInteger(valStr));
		
		super.startElement(namespace, name, elementName, attributes);

	}
}
