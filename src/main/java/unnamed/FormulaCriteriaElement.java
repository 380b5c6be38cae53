/*
 * Parses one XML element's attributes into typed public fields and keeps one recognised child
 * element. startElement converts the enumeration attributes with fromValue and the numeric ones
 * with parseDoubleObject, then calls the base class. addChild keeps one specific child as
 * childNode and passes every other child to the base class.
 */
package unnamed;

import org.xml.sax.Attributes;

public class FormulaCriteriaElement extends ElementBase {

	public Double fact;
	public String forName;
	public Double max;
	public PointType ptType;
	/**
	 * Filled from the val attribute, not from an attribute named value.
	 */
	public Double value;
	public ConstraintType type;
	public ConstructedValue childNode;
	public Scope forRef;

	public FormulaCriteriaElement(int namespace, int element) {
		super(namespace, element);
	}

	/**
	 * Sets the value of type
	 *
	 * @param type the new value
	 */
	public void setType(ConstraintType type) {
		this.type = type;
	}

	/**
	 * Sets the child element
	 *
	 * @param childNode the new value
	 */
	public void setChildNode(ConstructedValue childNode) {
		this.childNode = childNode;
	}

	/**
	 * Sets the value of for
	 *
	 * @param forRef the new value
	 */
	public void setForRef(Scope forRef) {
		this.forRef = forRef;
	}

	@Override
	public void attachChild(int nsIndex, int id, ChildElement3 child) {
		// Only element 824 in namespace 4 is captured; a repeated one overwrites the earlier one,
		// and it is never passed on to the base class.
		if ((nsIndex == 4)) {
			switch (id) {
				case 824:
					setChildNode((ConstructedValue)child);
					return;
				default:
					break;
			}
		}
		super.attachChild(nsIndex, id, child);
	}

	/**
	 * Sets the value of ptType
	 *
	 * @param ptType the new value
	 */
	public void setPtType(PointType ptType) {
		this.ptType = ptType;
	}

	/**
	 * Sets the value of value
	 *
	 * @param value the new value
	 */
	public void setValue(Double value) {
		this.value = value;
	}

	@Override
	public void startElement(String uri, String localname,
							 String qname, Attributes atts) {
		String forRef = atts.getValue("for");
		// Each attribute is optional, and an absent one leaves its field null or at its prior
		// value; handling of unknown enumeration text is left to fromValue.
		if (forRef != null) {
			setForRef(Scope.fromValue(forRef));
		}

		String fact = atts.getValue("fact");
		if (fact != null) {
			setFact(parseDoubleObject(fact));
		}

		String forName = atts.getValue("forName");
		if (forName != null) {
			setForName(forName);
		}

		String max = atts.getValue("max");
		if (max != null) {
			setMax(parseDoubleObject(max));
		}

		String ptType = atts.getValue("ptType");
		if (ptType != null) {
			setPtType(PointType.fromValue(ptType));
		}

		String type = atts.getValue("type");
		if (type != null) {
			setType(ConstraintType.fromValue(type));
		}

		String value = atts.getValue("val");
		if (value != null) {
			setValue(parseDoubleObject(value));
		}

		// The base class sees the event only after all fields have been set.
		super.startElement(uri, localname, qname, atts);
	}


	/**
	 * Sets the value of max
	 *
	 * @param max the new value
	 */
	public void setMax(Double max) {
		this.max = max;
	}

	/**
	 * Sets the value of forName
	 *
	 * @param forName the new value
	 */
	public void setForName(String forName) {
		this.forName = forName;
	}

	/**
	 * Sets the value of fact
	 *
	 * @param fact the new value
	 */
	public void setFact(Double fact) {
		this.fact = fact;
	}
}
