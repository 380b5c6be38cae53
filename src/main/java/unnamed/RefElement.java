/*
 * Keeps the GroupedStyleElement child reported under codes 16/577 as its reference, and the ref
 * attribute of its start tag (the other version's reference) as ref; every other child goes to
 * ElementBase.
 */
package unnamed;

import org.xml.sax.Attributes;

public class RefElement extends ElementBase {
	public GroupedStyleElement reference;
	public String ref;
	public RefElement(int a1, int a2) {
		super(a1, a2);
	}

	@Override
	public void attachChild(int a1, int a2, ChildElement3 a3) {
		switch (a1){
			case 16:
				switch (a2){
					case 577: setReference((GroupedStyleElement)a3); return;
				}
				break;
		}
		super.attachChild(a1, a2, a3);
	}

	public void setReference(GroupedStyleElement reference) {
		this.reference = reference;
	}

	public void setRef(String ref) {
		this.ref = ref;
	}

	@Override
	public void startElement(String uri, String localname, String rawname, Attributes attributes) {
		// When absent, ref keeps its earlier value, null if never set.
		String value = attributes.getValue("ref");
		if (value != null) {
			setRef(value);
		}
		super.startElement(uri, localname, rawname, attributes);
	}
}
