/*
 * SAX handler that reads the unqualified time attribute through getLong into a nullable Long, and
 * track as a short, before passing the event to the parent element.
 */
package unnamed;

import org.xml.sax.Attributes;

public class TimeTrackElement extends XmlElement3 {

    public Long time;
    
    public short track;

    public TimeTrackElement(int nsId, int localId) {
		super(nsId, localId);
	}

    public void setTime(Long val){
    	time = val;
    }
    
	@Override
	public void process(int nsUri, int localName, ChildElement3 element) {
          super.process(nsUri, localName, element);
	}

    public void setTrack(short val){
    	track = val;
    }
    
	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes attributes) {
		
		String att = attributes.getValue("time");
		if (att != null) {
			setTime(getLong(att));
		}
		
		att = attributes.getValue("track");
		if (att != null) {
			// Short.parseShort rejects values outside -32768 to 32767 with NumberFormatException;
			// a missing track leaves the field at 0 for a new element.
			setTrack(Short.parseShort(att));
		}
		
		super.startElement(uri, localName, qName, attributes);
	}

	
}
