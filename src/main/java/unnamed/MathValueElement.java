/*
 * Reads the math-namespace "val" attribute when an element starts and wraps the raw string in a
 * new OptionalBoolean. When the attribute is absent, mathValue stays null and no OptionalBoolean
 * is created. The superclass start handling runs afterwards.
 */
package unnamed;

import org.xml.sax.Attributes;

public class MathValueElement extends ElementBase {
	public OptionalBoolean mathValue;

	public MathValueElement(final int namespace, final int element) {
		super(namespace, element);
	}

	@Override
	public void attachChild(final int namespace, final int element, final ChildElement3 child) {
		super.attachChild(namespace, element, child);
	}

	public void setMathValue(final OptionalBoolean v) {
		this.mathValue = v;
	}

	@Override
	public void startElement(final String namespaceURI, final String localName, final String qualifiedName, final Attributes attrs) {
		// Only the namespace-qualified "val" attribute counts; an unqualified one is ignored.
		String propMathValue = attrs.getValue("http://schemas.openxmlformats.org/officeDocument/2006/math", "val");
		if (propMathValue != null)
			setMathValue(new OptionalBoolean(propMathValue));

		super.startElement(namespaceURI, localName, qualifiedName, attrs);
	}
}
