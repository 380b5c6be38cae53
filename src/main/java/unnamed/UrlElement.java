package unnamed;

import java.net.MalformedURLException;

/**
 * Class used to parse url values in xml files.
 */
final class UrlElement extends DirectoryXmlHandler {

	UrlElement(final String elementName, final DirectoryXmlHandler parent) {
		super(elementName, parent);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override	
	protected void endElement() {		
		// A malformed URL is printed and swallowed, so no object is set and parsing continues.
		try {
			setObject(new UrlValue(getValue()));
		} catch (MalformedURLException e) {
			e.printStackTrace();
		}		
	}
}
