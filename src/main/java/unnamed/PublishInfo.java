/*
 * Element handler that copies six optional attributes of a start tag into public fields before the
 * base class handles the tag. autoRepublish goes through BooleanParser, id through Long.parseLong,
 * and destinationFile, divId, sourceObject and title are stored as raw strings. An absent
 * attribute leaves its field untouched; children go straight to the base class.
 */
package unnamed;

import org.xml.sax.Attributes;

public class PublishInfo extends ElementBase{
	public PublishInfo(int namespaceIndex, int tagIndex) {
		super(namespaceIndex,tagIndex);
	}
	@Override
	public void attachChild(int namespaceIndex, int localNameIndex, ChildElement3 child) {
		super.attachChild(namespaceIndex,localNameIndex, child);
	}
	public void startElement(String namespaceURI, String localName,String qName, Attributes atts) {
		String autoRepublish = atts.getValue("autoRepublish");
		if(autoRepublish!=null){
			setAutoRepublish(BooleanParser.valueOf(autoRepublish));
		}
		String destinationFile = atts.getValue("destinationFile");
		if(destinationFile!=null){
			setDestinationFile(destinationFile);
		}
		String divId = atts.getValue("divId");
		if(divId!=null){
			setDivId(divId);
		}
		String id = atts.getValue("id");
		if(id!=null){
			// A non-numeric id makes Long.parseLong throw NumberFormatException, so sourceObject,
			// title and the base startElement are never reached.
			setId(Long.parseLong(id));
		}
		String sourceObject = atts.getValue("sourceObject");
		if(sourceObject!=null){
			setSourceObject(sourceObject);
		}
		String title = atts.getValue("title");
		if(title!=null){
			setTitle(title);
		}
		super.startElement( namespaceURI,  localName, qName,  atts);
	}
	public Boolean autoRepublish;
	public void setAutoRepublish(Boolean autoRepublish){
		this.autoRepublish = autoRepublish;
	}
	public String destinationFile;
	public void setDestinationFile(String destinationFile){
		this.destinationFile = destinationFile;
	}
	public String divId;
	public void setDivId(String divId){
		this.divId = divId;
	}
	/**
	 * A primitive long, so a missing id reads as 0 rather than null, unlike the other fields.
	 */
	public long id;
	public void setId(long id){
		this.id = id;
	}
	public String sourceObject;
	public void setSourceObject(String sourceObject){
		this.sourceObject = sourceObject;
	}
	public String title;
	public void setTitle(String title){
		this.title = title;
	}
}
