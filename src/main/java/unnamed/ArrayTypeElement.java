/*
 * Collects the values of an array element. startElement reads the base type and bounds from
 * unqualified attributes. dispatchChild converts each finished child in namespace 19 into a Java
 * value chosen by its element id and appends it to elements, so document order is kept.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class ArrayTypeElement extends ElementBase {
	public int upperBound;
	public List elements;
	public VariantType baseType;
	public int lowerBound;
	
	public ArrayTypeElement(int ns, int id) {
		super(ns, id);
	}
	
	public void setLowerBound(int lowerBound) {
		this.lowerBound = lowerBound;
	}
	
	public void setUpperBound(int upperBound) {
		this.upperBound = upperBound;
	}
	
	@Override
	public void attachChild(int ns, int id, ChildElement3 obj) {
		// Each listed id picks a conversion (Double, Float, Long, Integer, Short, Byte, Boolean,
		// BigDecimal or text), and ids 2028 and 635 keep the child handler itself. Any other id or
		// namespace goes to ElementBase, and a listed id whose handler is not an ElementBase
		// throws ClassCastException.
		if (ns == 19) {
			switch (id) {
				case 1503: {
					addElement(((ElementBase) obj).toDoubleObject());
				}
				return;
				case 1502: {
					addElement(((ElementBase) obj).toFloatObject());
				}
				return;
				case 1990: {
					addElement(((ElementBase) obj).toLongObject());
				}
				return;
				case 1993: {
					addElement(((ElementBase) obj).toLongObject());
				}
				return;
				case 1019: {
					addElement(((ElementBase) obj).toIntegerObject());
				}
				return;
				case 2028: {
					addElement(obj);
				}
				return;
				case 613: {
					addElement(((ElementBase) obj).getText());
				}
				return;
				case 386: {
					addElement(((ElementBase) obj).getText());
				}
				return;
				case 366: {
					addElement(((ElementBase) obj).toBooleanObject());
				}
				return;
				case 1047: {
					addElement(((ElementBase) obj).toIntegerObject());
				}
				return;
				case 1989: {
					addElement(((ElementBase) obj).toIntegerObject());
				}
				return;
				case 635: {
					addElement(obj);
				}
				return;
				case 816: {
					addElement(((ElementBase) obj).getText());
				}
				return;
				case 1988: {
					addElement(((ElementBase) obj).toShortObject());
				}
				return;
				case 1017: {
					addElement(((ElementBase) obj).toByteObject());
				}
				return;
				case 1018: {
					addElement(((ElementBase) obj).toShortObject());
				}
				return;
				case 650: {
					addElement(((ElementBase) obj).getBigDecimal());
				}
				return;
			}
		}
		super.attachChild(ns, id, obj);
	}
	
	public void setBaseType(VariantType baseType) {
		this.baseType = baseType;
	}
	
	public void addElement(Object o) {
		// The list is created on the first add, so elements stays null for an array with no
		// recognised children.
		if (elements == null) {
			elements = new ArrayList();
		}
		elements.add(o);
	}
	
	@Override
	public void startElement(String namespaceURI, String localName, String qName, Attributes atts) {
		// An absent attribute keeps its default of null or 0, and non-numeric bounds throw
		// NumberFormatException. How an unknown baseType is handled is up to
		// VariantType.fromValue.
		String val = atts.getValue("baseType");
		if (val != null) { setBaseType(VariantType.fromString(val)); }
		String val2 = atts.getValue("lBounds");
		if (val2 != null) { setLowerBound(Integer.parseInt(val2)); }
		String val3 = atts.getValue("uBounds");
		if (val3 != null) { setUpperBound(Integer.parseInt(val3)); }
		super.startElement(namespaceURI, localName, qName, atts);
	}
}
