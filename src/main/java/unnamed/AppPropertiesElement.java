package unnamed;

import org.xml.sax.Attributes;

public class AppPropertiesElement extends XmlElement3{
	public String appName;
	public Subsetted checkStyle;
	public String dllVersion;
	public String lang;
	public Subsetted nlCheck;
	public String vendorId;
	public AppPropertiesElement(int date1, int date2){
		super(date1,date2);
	}	
	public void attachChild(int date1, int date2,ChildElement3 date3){
		super.attachChild(date1, date2,date3);
	}
	public void setCheckStyle(Subsetted xxx){
		checkStyle=xxx;
	}
	public void setNlCheck(Subsetted xxx){
		nlCheck=xxx;
	}
	public void setLang(String xxx){
		lang=xxx;
	}
	public void startElement(String uri, String localName, String qName,Attributes attributes){
		
		// Lookups use the namespace, so an attribute written without the main namespace is not
		// picked up.
		String appName = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "appName");
		if(appName!=null){
			setAppName(appName);
		}
		String checkStyle = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "checkStyle");
		if(checkStyle!=null){
			setCheckStyle(new Subsetted(checkStyle));
		}
		String dllVersion = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "dllVersion");
		if(dllVersion!=null){
			setDllVersion(dllVersion);
		}
		String lang = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "lang");
		if(lang!=null){
			setLang(lang);
		}
		String nlCheck = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "nlCheck");
		if(nlCheck!=null){
			setNlCheck(new Subsetted(nlCheck));
		}
		// The attribute is spelled vendorID in the XML but is stored in the vendorId field.
		String vendorID = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "vendorID");
		if(vendorID!=null){
			setVendorId(vendorID);
		}
		// The fields are filled before the superclass sees the event.
		super.startElement(uri, localName, qName,attributes);
	}
	public void setAppName(String xxx){
		appName=xxx;
	}
	public void setDllVersion(String xxx){
		dllVersion=xxx;
	}
	public void setVendorId(String xxx){
		vendorId=xxx;
	}
}
