/*
 * ContainerElement7 that also records the optional namespaced original attribute on start, before
 * handing the start to its parent class. Children get only the parent's handling.
 */
package unnamed;

import org.xml.sax.Attributes;

public class OriginalTextElement extends ContainerElement7 {

	public OriginalTextElement(int namespaceIndex, int localNameIndex) {
		super(namespaceIndex, localNameIndex);
	}

	@Override
	public void attachChild(int namespaceIndex, int localNameIndex, ChildElement3 child) {

		super.attachChild(namespaceIndex, localNameIndex, child);
	}

	public void setOriginal(String original) {
		this.original = original;
	}

	public String original;

	@Override
	public void startElement(String t_uri, String t_localName, String t_qName, Attributes t_attributes) {
		String original;
		// Matched by namespace URI and local name, so the field stays null when the attribute is
		// absent or lacks the wordprocessingml namespace.
		String original_ = t_attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "original");
		if (original_ != null) {
			original = original_;
			setOriginal(original);
		}

		super.startElement(t_uri, t_localName, t_qName, t_attributes);
	}

}
