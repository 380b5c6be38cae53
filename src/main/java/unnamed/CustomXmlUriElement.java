/*
 * Keeps the uri attribute of a custom XML element, read in the officeDocument customXml namespace
 * when the element opens; children go straight to XmlElement3.
 */
package unnamed;

import org.xml.sax.Attributes;

public class CustomXmlUriElement extends XmlElement3{
	
	
	public String uri;
	
	public CustomXmlUriElement(int date1, int date2){
		super(date1,date2);
	}
	
	
	public void attachChild(int date, int date2,ChildElement3 date3){
		super.attachChild(date, date2,date3);
	}
	
	public void startElement(String date, String date1, String date2,Attributes date3){
		// The attribute must be in that namespace; if it is absent, uri keeps its previous value.
		String xxx = date3.getValue("http://schemas.openxmlformats.org/officeDocument/2006/customXml","uri");
		if(xxx!=null){
			setUri(xxx);
		}
		super.startElement(date, date1, date2,date3);
	}
	public void setUri(String xxx){
		uri=xxx;
	}
}
