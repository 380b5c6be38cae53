/*
 * Fetches a resource by URL, or reads a file, and hands the bytes to the subclass's parseStream.
 * load first tries an HttpURLConnection GET. On any exception it retries with a ParentNode request
 * to the same host, port and path.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public abstract class ResourceLoader {

	public XmlElement2 load(URL url) throws LoadException {
	
		String host = url.getHost();
		// URL.getPort returns -1 when the URL names no port, and that value reaches the fallback
		// request unchanged.
		int port = url.getPort();
		String uri = url.getFile();
		HttpURLConnection http;
		XmlElement2 resource;
		try {
			http = (HttpURLConnection) url.openConnection();
			http.setRequestMethod("GET");
			http.setRequestProperty("Content-Length", "0");
			if (host != null)
				http.setRequestProperty("HOST", host);
			InputStream in = http.getInputStream();
			try {
				resource = parseStream(in);
			} finally {
				in.close();
				http.disconnect();
			}

		} catch (Exception e) {
			/* If this step fails we retry with a plain HTTP request */

			ParentNode request = new ParentNode();
			request.setMethod("GET");
			request.setURI(uri);
			HttpResponse response = request.execute(host, port);

			if (response.isStatusValid()) {
				// The body is converted to a String and back to bytes with the platform default
				// charset before parsing.
				String str = new String(response.getContent());
				resource = parseStream(new ByteArrayInputStream(str.getBytes()));
			
			} else {
				throw new LoadException(
                        "HTTP comunication failed: no answer from peer.Unable to retrive resoure -> " + url.toString());
			}
		}
		return resource;
	}

	public XmlElement2 parseFile(File file) throws LoadException {
	
        try {
            InputStream in = new FileInputStream(file);
            try {
                return parseStream(in);
            } finally {
                in.close();
            }
        } catch (Exception e) {
            // Any failure, including one from opening the file, is wrapped in a LoadException.
            throw new LoadException(e);
        }
    }

	public abstract XmlElement2 parseStream(InputStream paramInputStream)
			throws LoadException;

	private static ResourceLoader instance;

	/**
	 * The shared loader, which builds the XmlElement2 tree with the XML pull parser.
	 */
	public static synchronized ResourceLoader getInstance() {
		if (instance == null) {
			instance = new ResourceLoader() {
				public XmlElement2 parseStream(InputStream in) throws LoadException {
					try {
						org.xmlpull.v1.XmlPullParserFactory factory = org.xmlpull.v1.XmlPullParserFactory.newInstance();
						factory.setNamespaceAware(false);
						org.xmlpull.v1.XmlPullParser parser = factory.newPullParser();
						parser.setInput(in, null);
						XmlElement2 root = null;
						XmlElement2 current = null;
						for (int event = parser.getEventType(); event != org.xmlpull.v1.XmlPullParser.END_DOCUMENT; event = parser.next()) {
							if (event == org.xmlpull.v1.XmlPullParser.START_TAG) {
								XmlElement2 node = new XmlElement2(parser.getName());
								for (int i = 0; i < parser.getAttributeCount(); i++) {
									node.setAttribute(parser.getAttributeName(i), parser.getAttributeValue(i));
								}
								if (current == null) {
									root = node;
								} else {
									current.appendChild(node);
								}
								current = node;
							} else if (event == org.xmlpull.v1.XmlPullParser.TEXT && current != null) {
								String text = parser.getText();
								if (text.trim().length() > 0) {
									current.setValue(current.getValue() + text.trim());
								}
							} else if (event == org.xmlpull.v1.XmlPullParser.END_TAG && current != null) {
								current = current.getParent();
							}
						}
						return root;
					} catch (Exception e) {
						throw new LoadException(e);
					}
				}
			};
		}
		return instance;
	}

}
