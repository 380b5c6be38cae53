/*
 * SAX handler that maps the val attribute, taken from the WordprocessingML main namespace, through
 * Alignment4.fromString into styleType before the parent element sees the event.
 */
package unnamed;

import org.xml.sax.Attributes;

public class StyleTypeElement extends XmlElement3 {

	public Alignment4 styleType;

	public StyleTypeElement(int nsId, int localId) {
		super(nsId, localId);
	} 

    @Override
	public void process(int nsUri, int localName, ChildElement3 element) {
		super.process(nsUri, localName, element);
	}

    public void setStyleType(Alignment4 val){
    	styleType = val;
    }

	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes attributes) {

		String att = attributes
				.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main",
						"val");

		if (att != null) {
			// If val is missing, styleType keeps its previous value, which is null for a new
			// element.
			setStyleType(Alignment4.fromString(att));
		}
		super.startElement(uri, localName, qName, attributes);
	}
	
}
