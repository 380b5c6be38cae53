/*
 * Reads a page break list from an XML element. startElement parses the count and manualBreakCount
 * attributes as Long values. Each child with namespace 28 and id 382 is appended to breaks in
 * document order, and other children go to the parent.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class PageBreakListElement extends XmlElement3 {

	/**
	 * Both counts come from attributes and are not checked against the size of breaks.
	 */
	public Long count;
	public List breaks;
	public Long manualBreakCount;



	public PageBreakListElement(int namespace, int elementId) {
		super(namespace , elementId);
	}



	public void setManualBreakCount(Long value) {
		manualBreakCount = value;
		
	}



	@Override
	public void attachChild(int namespace, int elementId, ChildElement3 child) {
		if (namespace != 28){
			super.attachChild(namespace,elementId,child);
			return;
		}
		switch (elementId) {
		case 382:
			addBreak(((MarkupElement19)child));
			return;
		}
		super.attachChild(namespace,elementId,child);
	}



	public void setCount(Long value) {
		count = value;
		
	}



	public void addBreak(MarkupElement19 pageBreak) {
		// breaks stays null until the first break is added, so a list with no break children
		// leaves it null.
		if (breaks == null){
			breaks = new ArrayList();
		}
		breaks.add(pageBreak);
		
	}



	@Override
	public void startElement(String uri, String localName, String qName, Attributes attributes) {
		String value = attributes.getValue("count");
		if (value != null){
			setCount(getLong(value));
		}
		value = attributes.getValue("manualBreakCount");
		if (value != null){
			setManualBreakCount(getLong(value));
		}
		super.startElement(uri, localName, qName, attributes);
	}

}
