/*
 * Output target for rendered content. It accepts a title, fonts, images, records and shapes,
 * exposes its supported graphics items, and has page start, finish, reset and close operations.
 */
package unnamed;

import java.io.IOException;

public interface ContentSink {
	void setTitle(String title);
	
	void finish() throws IOException;
	
	void setFont(OutputStreamHolder fontPart);
	
	void drawImage(Renderer2 image, Resolution resolution, int x, int y, boolean useTransform) throws IOException;

	void writeRecord(PageRecord record) throws IOException;
	
	void writeShape(LayoutBounds generator) throws IOException;

	void reset() throws IOException;

	void close();
	
	Graphics2 getGraphics();
	
	void beginPage() throws IOException;	
}
