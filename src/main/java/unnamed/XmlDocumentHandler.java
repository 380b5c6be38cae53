/*
 * Routes SAX events to a sub-handler chosen by an element whose name maps to id 3 or 10. Outside
 * such an element, text and end tags are dropped and prefix mappings go into the context's
 * attributes. A start tag with id 3 opens a ChildDispatchHandler. A start tag with id 10 opens a
 * PageSettingsHandler, but only when relationships were given. The sub-handler then receives every
 * event until an end tag with id 3 or 10 closes it.
 */
package unnamed;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

public class XmlDocumentHandler extends DefaultHandler {
	private final TypedEntryList context;

	/**
	 * Null with the one-argument constructor, so no handler is opened for id 10 elements.
	 */
	private RelationshipTable relationships;
	
	private XmlHandler currentHandler;

	public XmlDocumentHandler(TypedEntryList context) {
		this.context = context;
	}

	public XmlDocumentHandler(TypedEntryList context, RelationshipTable relationships) {
		this(context);
		this.relationships = relationships;
	}

	@Override
	public void characters(char ac[], int i, int j) {
		if (currentHandler != null) {
			currentHandler.characters(ac, i, j);
		}
	}

	@Override
	public void endElement(String s, String s1, String s2) {
		int i = WmlTagIds.tagId(s1);
		if (currentHandler != null) {
			currentHandler.endElement(i, s, s1);
			// The end tag is passed to the handler before the handler is dropped. Any end tag with
			// these ids closes it, even one nested inside.
			if (i == 3 || i == 10) {
				currentHandler = null;
			}
		}
	}

	@Override
	public void startElement(String s, String s1, String s2, Attributes attributes) {
		int i = WmlTagIds.tagId(s1);
		if (currentHandler != null) {
			currentHandler.startElement(i, s, s1, attributes);
		} else {
			switch (i) {
			case 3:
				currentHandler = new ChildDispatchHandler(context);
				// The opening tag is forwarded too, so the new handler sees its own root element.
				currentHandler.startElement(i, s, s1, attributes);
				break;

			case 10:
				if (relationships != null) {
					currentHandler = new PageSettingsHandler(relationships);
					currentHandler.startElement(i, s, s1, attributes);
				}
				break;
			}
		}
	}

	/**
	 * passes the mapping to the current handler, or records it in the context
	 * keyed by uri
	 */
	@Override
	public void startPrefixMapping(String prefix, String uri) {
		if (currentHandler != null) {
			currentHandler.startPrefixMapping(prefix, uri);
		} else {
			context.getAttributes().put(uri, prefix);
		}
	}
}
