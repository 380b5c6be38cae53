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

	public ChildNode load(URL url) throws LoadException {
	
		String host = url.getHost();
		// URL.getPort returns -1 when the URL names no port, and that value reaches the fallback
		// request unchanged.
		int port = url.getPort();
		String uri = url.getPath();
		HttpURLConnection http;
		ChildNode resource;
		try {
			http = (HttpURLConnection) url.openConnection();
			http.setRequestMethod("GET");
			http.setRequestProperty("Content-Length", "0");
			if (host != null)
				http.setRequestProperty("HOST", host);
			InputStream in = http.getInputStream();
			resource = parseStream(in);
			in.close();
			http.disconnect();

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

	public ChildNode parseFile(File file) throws LoadException {
	
        try {
            InputStream in = new FileInputStream(file);
            ChildNode head = parseStream(in);
            in.close();
            return head;
        } catch (Exception e) {
            // Any failure, including one from opening the file, is wrapped in a LoadException.
            throw new LoadException(e);
        }
    }

	public abstract ChildNode parseStream(InputStream paramInputStream)
			throws LoadException;

}
