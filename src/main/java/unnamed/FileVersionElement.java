/*
 * Captures the appName, codeName, lastEdited, lowestEdited and rupBuild attributes of an XML
 * element as plain strings when the SAX parser starts it. Child handling is left to ElementBase.
 */
package unnamed;

import org.xml.sax.Attributes;

public class FileVersionElement extends ElementBase {
	public String codeName;
	public String appName;
	public String lastEdited;
	public void setLastEdited(String lastEdited) {
		this.lastEdited = lastEdited;
	}
	public String lowestEdited;
	public void setLowestEdited(String lowestEdited) {
		this.lowestEdited = lowestEdited;
	}
	public String rupBuild;
	public void setRupBuild(String rupBuild) {
		this.rupBuild = rupBuild;
	}
	
	public FileVersionElement(int namespaceURI, int localName) {
		super(namespaceURI, localName);
	}

	/**
	 * Adds no behavior, so every child goes to ElementBase.
	 */
	@Override
	public void attachChild(int namespaceURI, int localName, ChildElement3 child) {
		super.attachChild(namespaceURI, localName, child);
	}

	@Override
	public void startElement(String namespaceURI, String localName,
			String qName, Attributes attributes) {
		// Each attribute is copied only when present, so a missing one leaves its field as it was,
		// which is null on a new element. The base class is called last, after all fields are set.
		String tmp;
		tmp = attributes.getValue("appName");
		if (null != tmp) {
			this.setAppName(tmp);
		}
		tmp = attributes.getValue("codeName");
		if (null != tmp) {
			this.setCodeName(tmp);
		}
		tmp = attributes.getValue("lastEdited");
		if (null != tmp) {
			this.setLastEdited(tmp);
		}
		tmp = attributes.getValue("lowestEdited");
		if (null != tmp) {
			this.setLowestEdited(tmp);
		}
		tmp = attributes.getValue("rupBuild");
		if (null != tmp) {
			this.setRupBuild(tmp);
		}
		super.startElement(namespaceURI, localName, qName, attributes);
	}

	public void setAppName(String appName) {
		this.appName = appName;
	}

	public void setCodeName(String codeName) {
		this.codeName = codeName;
	}

}
