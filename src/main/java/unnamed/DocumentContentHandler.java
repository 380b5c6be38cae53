/*
 * SAX handler that waits for an element with tag id 3 or 10 and then hands that element and
 * everything inside it to a child ElementHandler. Tag 3 gets an ElementHandler2 built on the
 * shared TypedEntryTable, and tag 10 gets an ExtensionHandler around the fallback SectionSetup.
 * While a child is active, start and end events, text and prefix mappings go to it. Otherwise text
 * is dropped and prefix mappings go into the table's mappings.
 */
package unnamed;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

public class DocumentContentHandler extends DefaultHandler{
	private ElementHandler currentChild;
	private final TypedEntryTable context;
	private SectionSetup fallbackHandler;
	public DocumentContentHandler(TypedEntryTable context){
		this.context = context;
	}
	public DocumentContentHandler(TypedEntryTable context,SectionSetup fallbackHandler){
		this(context);
		this.fallbackHandler = fallbackHandler;
	}
	public void characters(char ac[], int i, int j){
		if(currentChild != null)
			currentChild.characters(ac, i, j);
	}
	
	public void endElement(String s, String s1, String s2){
		// WmlTagIds turns the local name into the id that drives both delegation and release.
		int tagId = WmlTagIds.tagId(s1);
		if(currentChild != null){
			currentChild.startTag(tagId, s, s1);
			// Any closing tag with id 3 or 10 ends delegation, even one nested inside the active
			// element.
			if(tagId == 3 || tagId == 10)
				currentChild = null;
		}
	}
	public void startElement(String s, String s1, String s2, Attributes attributes){
		int tagId = WmlTagIds.tagId(s1);
		if(currentChild != null){
			currentChild.startTagWithAttributes(tagId, s, s1, attributes);
			return;
		}
		switch(tagId){
			case 3: // '\003'
				currentChild = new ElementHandler2(context);
				currentChild.startTagWithAttributes(tagId, s, s1, attributes);
				break;

			// Without a fallback handler, a tag 10 element is skipped and the events inside it are
			// not delegated.
			case 10: // '\n'
				if(fallbackHandler != null){
						currentChild = new ExtensionHandler(fallbackHandler);
						currentChild.startTagWithAttributes(tagId, s, s1, attributes);
				}
				break;

			default:
				break;
		}
	
	}
	public void startPrefixMapping(String s, String s1)
	{
		// Outside a delegated element, the mapping is stored with the namespace URI as key and the
		// prefix as value.
		if(currentChild != null)
			currentChild.endTag(s, s1);
		else
			context.getMappings().put(s1, s);
	}
}
