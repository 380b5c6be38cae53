/*
 * SAX handler that reads the unqualified rId attribute as a long into relationId, then passes the
 * event to the parent element.
 */
package unnamed;

import org.xml.sax.Attributes;

public class RelationIdElement extends XmlElement3 {

	public long relationId;

    public RelationIdElement(int nsId, int localId) {
		super(nsId, localId);
	}
    
    @Override
	public void process(int nsUri, int localName, ChildElement3 element) {
		super.process(nsUri, localName, element);
	}

    public void setRelationId(long val) {
    	relationId = val;
    }

	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes attributes) {

		String att = attributes.getValue("rId");

		if (att != null) {
			// Long.parseLong accepts only an optional sign and decimal digits, so a value such as
			// rId5 throws NumberFormatException.
			setRelationId(Long.parseLong(att));
		}
		
		super.startElement(uri, localName, qName, attributes);
	}
}
