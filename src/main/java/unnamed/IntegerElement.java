/*
 * Element node that reads an optional val attribute as an Integer when its start tag is seen, then
 * lets ElementBase handle the tag.
 */
package unnamed;

import org.xml.sax.Attributes;

public class IntegerElement extends ElementBase {
	public Integer value;

	public IntegerElement(int namespace, int element) {
		super(namespace, element);
	}

	@Override
	public void attachChild(int namespace, int element, ChildElement3 child) {
		super.attachChild(namespace, element, child);
	}

	public void setValue(Integer value) {
		this.value = value;
	}

	@Override
	public void startElement(String nspace, String localName, String name,
			Attributes attrs) {
		// A missing attribute leaves value as it was, which may be null.
		String value = attrs.getValue("val");
		if (value != null) {
			setValue(getInteger(value));
		}
		super.startElement(nspace, localName, name, attrs);
	}
}
