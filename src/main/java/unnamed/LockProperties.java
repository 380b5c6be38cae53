/*
 * Records an element's lock flags from its attributes, together with an extension list child.
 * startElement reads seven Boolean attributes through BoolValue before handing the event to the
 * base class. addChild captures the namespace-0 child of type 824 and passes every other child to
 * the base class.
 */
package unnamed;

import org.xml.sax.Attributes;

/**
 * <p>LockProperties class.</p>
 *
 */
public class LockProperties extends ElementBase {
    /**
     * Set only through addChild; it stays null when no such child arrives.
     */
    public ConstructedValue extensionList;

    /**
     * Value of the <code>noChangeAspect</code> attribute.
     */
    public Boolean noChangeAspect;

    /**
     * Value of the <code>noGrp</code> attribute.
     */
    public Boolean noGroup;

    /**
     * Value of the <code>noMove</code> attribute.
     */
    public Boolean noMove;

    /**
     * Value of the <code>noResize</code> attribute.
     */
    public Boolean noResize;

    /**
     * Value of the <code>noRot</code> attribute.
     */
    public Boolean noRotate;

    /**
     * Value of the <code>noSelect</code> attribute.
     */
    public Boolean noSelect;

    /**
     * Value of the <code>noUngrp</code> attribute.
     */
    public Boolean noUngroup;

	/**
	 * <p>Constructor for LockProperties.</p>
	 *
	 * @param namespace a int.
	 * @param type a int.
	 */
	public LockProperties(int namespace, int type) {
		// The namespace and type codes go to the base class unchanged.
		super(namespace, type);
	}

	/**
	 * <p>setNoUngroup.</p>
	 *
	 * @param val a {@link java.lang.Boolean} object.
	 */
	public void setNoUngroup(Boolean val) {
		noUngroup = val;
	}

	/** {@inheritDoc} */
    @Override
	public void attachChild(int namespace, int type, ChildElement3 child) {
		// The child is cast to ConstructedValue, so a child of another class with this type throws
		// ClassCastException; a later child replaces an earlier one.
		if (namespace == 0) {
			switch (type) {
			case 824:
				setExtensionList((ConstructedValue) child);
				return;
			default:
			}
		}
		super.attachChild(namespace, type, child);
	}

	/**
	 * <p>setExtensionList.</p>
	 *
	 * @param val a {@link unnamed.ConstructedValue} object.
	 */
	public void setExtensionList(ConstructedValue val) {
		extensionList = val;
	}

	/**
	 * <p>setNoChangeAspect.</p>
	 *
	 * @param val a {@link java.lang.Boolean} object.
	 */
	public void setNoChangeAspect(Boolean val) {
		noChangeAspect = val;
	}

	/**
	 * <p>setNoGroup.</p>
	 *
	 * @param val a {@link java.lang.Boolean} object.
	 */
	public void setNoGroup(Boolean val) {
		noGroup = val;
	}

	/**
	 * <p>setNoMove.</p>
	 *
	 * @param val a {@link java.lang.Boolean} object.
	 */
	public void setNoMove(Boolean val) {
		noMove = val;
	}

	/**
	 * <p>setNoResize.</p>
	 *
	 * @param val a {@link java.lang.Boolean} object.
	 */
	public void setNoResize(Boolean val) {
		noResize = val;
	}

	/**
	 * <p>setNoRotate.</p>
	 *
	 * @param val a {@link java.lang.Boolean} object.
	 */
	public void setNoRotate(Boolean val) {
		noRotate = val;
	}

	/**
	 * <p>setNoSelect.</p>
	 *
	 * @param val a {@link java.lang.Boolean} object.
	 */
	public void setNoSelect(Boolean val) {
		noSelect = val;
	}

	/** {@inheritDoc} */
    @Override
	public void startElement(String uri, String localName, String qName, Attributes attributes) {
		// Attributes are read by their unqualified names. A missing attribute leaves its field as
		// it was, so null means the attribute was not given, not that it was false.
		String attributeValue = attributes.getValue("noChangeAspect");

		if (attributeValue != null) {
			setNoChangeAspect(BooleanParser.valueOf(attributeValue));
		}

		// The attribute names are shortened and do not match the field names: noGrp sets noGroup,
		// noRot sets noRotate and noUngrp sets noUngroup.
		attributeValue = attributes.getValue("noGrp");

		if (attributeValue != null) {
			setNoGroup(BooleanParser.valueOf(attributeValue));
		}

		attributeValue = attributes.getValue("noMove");

		if (attributeValue != null) {
			setNoMove(BooleanParser.valueOf(attributeValue));
		}

		attributeValue = attributes.getValue("noResize");

		if (attributeValue != null) {
			setNoResize(BooleanParser.valueOf(attributeValue));
		}

		attributeValue = attributes.getValue("noRot");

		if (attributeValue != null) {
			setNoRotate(BooleanParser.valueOf(attributeValue));
		}

		attributeValue = attributes.getValue("noSelect");

		if (attributeValue != null) {
			setNoSelect(BooleanParser.valueOf(attributeValue));
		}

		attributeValue = attributes.getValue("noUngrp");

		if (attributeValue != null) {
			setNoUngroup(BooleanParser.valueOf(attributeValue));
		}
		// Runs only after all seven attributes have been stored.
		super.startElement(uri, localName, qName, attributes);
	}
}
