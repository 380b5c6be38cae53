/*
 * Reads the unqualified thruBlk attribute through BooleanParser into a Boolean when the element
 * opens, leaving the field as it was if the attribute is absent, then defers to XmlElement3;
 * children pass straight through.
 */
package unnamed;

import org.xml.sax.Attributes;

public class ThruBlkElement extends XmlElement3{
	public Boolean thruBlk;
	public ThruBlkElement(int date1, int date2){
		super(date1,date2);
	}
	 public void setThruBlk(Boolean xxx){
		 thruBlk=xxx;
	 }
	 public void attachChild(int date1, int date2,ChildElement3 xxx){
		 super.attachChild(date1,date2,xxx);
	 }
		
	 public void startElement(String xxx, String date2, String date3,Attributes date4){
		 	String xxxid = date4.getValue("thruBlk");
		 	if(xxxid!=null){
			 	setThruBlk(BooleanParser.valueOf(xxxid));
		 	}
	 		super.startElement(xxx, date2, date3,date4);
		}
}
