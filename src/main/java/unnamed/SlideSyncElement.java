/*
 * Slide-sync element. startElement copies three optional attributes into fields and wraps the two
 * time values in TextElement3. Namespace 24, element 824 children are created as SlideListElement
 * and stored in extList.
 */
package unnamed;

import org.xml.sax.Attributes;

public class SlideSyncElement extends ElementBase {

    public TextElement3 clientInsertedTime;
    public String serverSldId;
    public TextElement3 serverSldModifiedTime;
    public SlideListElement extList;

    public SlideSyncElement(int namespace, int elementId) {
	super(namespace, elementId);
    }

    public void setServerSldId(String serverSldId) {
	this.serverSldId = serverSldId;
    }

    @Override
    public void attachChild(int namespace, int elementId, ChildElement3 child) {
	// Only 24/824 is captured here; any other child goes to the base class, and a second 824
	// replaces the first.
	if (namespace == 24) {
	    switch (elementId) {
	    case 824:
		setExtList((SlideListElement) child);
		return;
	    }
	}
	super.attachChild(namespace, elementId, child);
    }

    public void setExtList(SlideListElement extList) {
	this.extList = extList;
    }

    @Override
    public ChildElement3 createChild(int namespace, int elementId) {
	// Builds the same type that addChild later casts to, so the cast there holds for children
	// created here; other pairs come from super.createChild.
	if (namespace == 24) {
	    switch (elementId) {
	    case 824:
		return new SlideListElement(namespace, elementId);
	    }
	}
	return super.createChild(namespace, elementId);
    }

    public void setClientInsertedTime(TextElement3 clientInsertedTime) {
	this.clientInsertedTime = clientInsertedTime;
    }

    public void setServerSldModifiedTime(TextElement3 serverSldModifiedTime) {
	this.serverSldModifiedTime = serverSldModifiedTime;
    }

    @Override
    public void startElement(String namespaceURI, String localName, String qName, Attributes attributes) {
	// An absent attribute leaves its field as it was. serverSldId is kept as the raw string, while
	// the two times are wrapped.
	String clientInsertedTime = attributes.getValue("clientInsertedTime");
	if (clientInsertedTime != null) {
	    setClientInsertedTime(new TextElement3(clientInsertedTime));
	}
	String serverSldId = attributes.getValue("serverSldId");
	if (serverSldId != null) {
	    setServerSldId(serverSldId);
	}
	String serverSldModifiedTime = attributes.getValue("serverSldModifiedTime");
	if (serverSldModifiedTime != null) {
	    setServerSldModifiedTime(new TextElement3(serverSldModifiedTime));
	}
	super.startElement(namespaceURI, localName, qName, attributes);
    }

}
