/*
 * Builds the model of a drawing-object element from SAX events. When the element opens,
 * startElement copies the relationships-namespace id and the unqualified imgW, imgH, name,
 * showAsIcon and spid attributes into public fields. It converts the sizes with getInteger and
 * showAsIcon with BooleanParser. createChild builds a ListItemHolder for namespace 24, name 824,
 * and attachChild stores that child as graphicData and a 24/1414 child as picLocks. XmlElement3
 * creates and attaches every other child.
 */
package unnamed;

import org.xml.sax.Attributes;

public class DrawingObjectElement extends XmlElement3{
	public String spid;
	 public ListItemHolder graphicData;
	 public String id;
	 public GroupShape picLocks;
	 public Integer imgWidth;
	 public Integer imgHeight;
	 public Boolean showAsIcon;
	 public String name;
	 public DrawingObjectElement(int part1, int part2){
		super(part1,part2);
	 }
	 
	 public void attachChild(int dateFirst, int dateSecond,ChildElement3 date3){
		// The first argument is the namespace id and the second the name id; only the two pairs
		// below are kept here.
		switch(dateFirst){
		case 24:
			switch(dateSecond){
			case 824:
				// A later child with the same ids replaces the earlier one; children are not
				// collected.
				setGraphicData((ListItemHolder)date3);
				return;
			case 1414:
				setPicLocks((GroupShape) date3);
				return;
			}
			// Other names in namespace 24 fall through to the superclass.
			break;
		}
		super.attachChild(dateFirst, dateSecond,date3);
	 }
	 
	 public void setGraphicData(ListItemHolder xxx){
		 graphicData=xxx;
	 }
	 
	 public void setSpid(String xxx){
		 spid=xxx;
	 }
	 
	 /**
	  * Must agree with attachChild, because the object made here for 24/824 is the one later cast
	  * to ListItemHolder.
	  */
	 public ChildElement3 createChild(int date1, int date2){
		 switch(date1){
		 case 24:
			 switch(date2){
			 case 824:
				 return new ListItemHolder(date1,date2);
			 }
			 break;
		 }
		return super.createChild(date1, date2);
	 }
	 
	 public void setPicLocks(GroupShape xxx){
		 picLocks=xxx;	 
	 }
	 
	 public void setShowAsIcon(Boolean xxx){
		 showAsIcon=xxx;
	 }
	 
	 public void setId(String xxx){
		 id=xxx;
	 }
	 
	 public void setName(String xxx){
		 name=xxx;
	 }
	 
	 public void startElement(String xxx, String date0, String date1,Attributes date2){
		 
		 	// Only id is read with a namespace; the other attributes are looked up by local name
		 	// alone.
		 	String id = date2.getValue("http://schemas.openxmlformats.org/officeDocument/2006/relationships", "id");
		 	if(id!=null){
	    		setId(id);
	    	}
		 	String imgW = date2.getValue("imgH");
		 	if(imgW!=null){
		 		setImgHeight(getInteger(imgW));
		 	}
		 	String imgH = date2.getValue("imgW");
		 	if(imgH!=null){
		 		setImgWidth(getInteger(imgH));
		 	}
		 	String xxxname=date2.getValue("name");
		 	if(xxxname!=null){
		 		setName(xxxname);
		 	}
		 	String showAsIcon = date2.getValue("showAsIcon");
		 	if(showAsIcon!=null){
		 		setShowAsIcon(BooleanParser.valueOf(showAsIcon));
		 	}
		 	String spid = date2.getValue("spid");
		 	if(spid!=null){
		 		setSpid(spid);
		 	}
		 	super.startElement(xxx, date0, date1,date2);
	 }
	 
	 public void setImgHeight(Integer xxx){
		 imgHeight=xxx;
	 }
	public void setImgWidth(Integer xxx){
		imgWidth=xxx;
	}
}
