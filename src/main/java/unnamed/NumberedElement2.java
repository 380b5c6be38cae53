/*
 * Builds a numbering element. startElement parses the namespaced numId attribute into a
 * BigInteger, and addChildElement keeps a single abstractNum child and appends item children in
 * the order they arrive.
 */
package unnamed;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class NumberedElement2 extends ElementBase {
	public BigInteger numId;
	public List items;
	public IntegerElement2 abstractNum;

	public void setNumId(BigInteger value) {
		this.numId = value;
	}


	public NumberedElement2(int i0, int i1) {
		super(i0, i1);
	}


	@Override
public void addChildElement(int i0, int i1, ChildElement3 child) {
		// Only group 35 is handled: key 192 overwrites abstractNum and key 1171 is appended to
		// items; every other pair goes to ElementBase.
		switch(i0) {
			case 35:
				switch(i1) {
					case 192:
						this.setAbstractNum((IntegerElement2)child);
						return;
					case 1171:
						this.addItem((ListLevelProps)child);
						return;
				}
				break;
		}

		super.addChildElement(i0, i1, child);
	}


	public void addItem(ListLevelProps value) {
		// items stays null until the first item arrives, so readers must check for null.
		if (this.items == null) {
			this.items = new ArrayList();
		}
		this.items.add(value);
	}


	@Override
public void startElement(String ns, String localName, String name, Attributes atts) {
		String attrValue = atts.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "numId");
		if (attrValue != null) {
			this.setNumId(parseBigInteger(attrValue));
		}
		super.startElement(ns, localName, name, atts);
	}


	public void setAbstractNum(IntegerElement2 value) {
		this.abstractNum = value;
	}

}
