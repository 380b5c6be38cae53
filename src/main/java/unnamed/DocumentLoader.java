/*
 * Declares the operations a loader offers: reading content from streams, attaching a listener and
 * a DocumentContext, and begin and end calls for groups and pages; only loadStream, loadContext
 * and readFooter declare IOException.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public interface DocumentLoader {
  void loadStream(InputStream paramInputStream) throws IOException;

  void clearCache();

  void loadBuffer(InputStream paramInputStream);

  void finishBatch();

  void beginGroup();

  void endGroup();

  void beginPage();

  void endPage();

  void flushPending();

  void setListener(Listener paramListener);

  void setContext(DocumentContext paramDocumentContext);

  void loadContext(DocumentContext paramDocumentContext, InputStream paramInputStream) throws IOException;

  void readFooter(InputStream paramInputStream) throws IOException;
}
