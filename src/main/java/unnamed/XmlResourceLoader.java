/*
 * The XML loader that the application installs in SoapHelper: it reads a document with the
 * platform's pull parser into a tree of XmlElement2, keeping the names as written (prefix
 * included), the attributes (namespace declarations included) and each element's text, trimmed.
 */
package unnamed;

import java.io.InputStream;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class XmlResourceLoader extends ResourceLoader {

	@Override
	public XmlElement2 parseStream(InputStream in) throws LoadException {
		try {
			XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
			factory.setNamespaceAware(false);
			XmlPullParser parser = factory.newPullParser();
			parser.setInput(in, null);
			XmlElement2 root = null;
			XmlElement2 current = null;
			StringBuilder text = new StringBuilder();
			for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
				if (event == XmlPullParser.START_TAG) {
					XmlElement2 element = new XmlElement2(parser.getName());
					for (int i = 0; i < parser.getAttributeCount(); i++) {
						element.setAttribute(parser.getAttributeName(i), parser.getAttributeValue(i));
					}
					if (current == null) {
						root = element;
					} else {
						current.appendChild(element);
					}
					current = element;
					text.setLength(0);
				} else if (event == XmlPullParser.TEXT) {
					text.append(parser.getText());
				} else if (event == XmlPullParser.END_TAG && current != null) {
					if (!current.hasChildren()) {
						current.setValue(text.toString().trim());
					}
					text.setLength(0);
					current = current.getParent();
				}
			}
			return root;
		} catch (Exception e) {
			throw new LoadException(e);
		}
	}
}
