/*
 * SAX handler that fills a caller-owned map while a package's content-types document is
 * parsed. Each Default element becomes an entry tagged E built from its Extension, and each
 * Override an entry tagged P built from its PartName, stored under the entry's getTarget key. Only
 * startElement does any work; the other callbacks are empty, so text and end tags are ignored.
 */
package unnamed;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

/**
 * ContentTypesHandler that parses a [Content_Types].xml file into a dictionary
 * that maps the extension (or part-name) to the content-type (for example, part
 * name /xl/workbook.xml should mapped to :
 * application/vnd.openxmlformats-officedocument
 * .spreadsheetml.sheet.main+xml)
 */
class ContentTypesHandler extends DefaultHandler {
	/**
	 * Map of known content type mappings: ext/part name > ContentType.
	 */
	private java.util.Map contentTypes;

	/**
	 * Constructor.
	 */
	public ContentTypesHandler(final java.util.Map dcontentTypes) {
		super();
		contentTypes = dcontentTypes;
	}

	@Override
	public void characters(final char[] ch, final int start, final int length) {
		// nothing to do.
	}

	@Override
	public void endDocument() {
		// nothing to do.
	}

	@Override
	public void endElement(final String uri, final String localName, final String qName) {
		// nothing to do.
	}

	@Override
	public void startDocument() {
		// nothing to do.
	}

	@Override
	public void startElement(final String uri, final String localNamei, final String qName, final Attributes attributes) {
		String localName = localNamei;
		// A null local name falls back to the qualified name, so matching works by the unprefixed
		// tag either way.
		if (localName == null) {
			localName = qName;
		}
		if (localName.equals("Default")) {
			// A missing attribute reaches Relationship as null, since Attributes.getValue
			// returns null for absent names.
			final String contentType = attributes.getValue("ContentType");
			final String extension = attributes.getValue("Extension");
			final Relationship ctp = new Relationship(contentType, extension, "E");
			contentTypes.put(ctp.getTarget(), ctp);
		} else if (localName.equals("Override")) {
			final String contentType = attributes.getValue("ContentType");
			final String partName = attributes.getValue("PartName");
			final Relationship ctp = new Relationship(contentType, partName, "P");
			contentTypes.put(ctp.getTarget(), ctp);
		}
	}
}
