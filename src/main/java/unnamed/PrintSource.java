/*
 * Contract for a print source that can be attached to a context, expose its MIME token and bodies,
 * give its parent and open its streams.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public interface PrintSource {
    void attach(ExpandMode context);

    MimeToken getMimeToken();

    MultipartBody getMultipartBody();

    NamedBody getNamedBody();

    PrintSource getParent() throws IOException, DocumentException2;

    InputStream openStream();

    InputStream openRawStream();
}
