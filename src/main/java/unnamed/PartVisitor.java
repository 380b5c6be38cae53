/*
 * Declares callbacks for reading a multipart body: begin and end notifications for bodies, groups
 * and records, readers that receive the InputStream of a body, section, record or trailer, and a
 * setter for a NamedBody handler.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public interface PartVisitor {
	public void readBody(InputStream body) throws IOException;

	public void beginBody();

	public void readTrailer(InputStream stream);

	public void endBody();
	
	public void finishDocument();

	public void setHandler(NamedBody handler);

	public void onSection(MultipartBody section);

	public void readSection(MultipartBody section, InputStream body) throws IOException;

	public void startGroup();

	public void endGroup();

	public void startRecord();

	public void readRecord(InputStream body) throws IOException;

	public void finishRecord();
	
}
