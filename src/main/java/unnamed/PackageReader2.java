/*
 * Parses a mail message from a stream once, at construction, with a parser limit of 4000. The
 * result is shared by readers from createReader until close disposes it.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public class PackageReader2 {
    private MailMessage document;

    public PackageReader2(InputStream stream) throws IOException {
        ParserConfig settings = new ParserConfig();
        settings.setLimit(4000);
        DocumentParser reader = new DocumentParser();
        reader.setOptions(settings);
        this.document = reader.parse(stream);
    }

    public PathResolver createReader() {
        return new EmailProperties(this.document);
    }

    public void close() {
        // A second close does nothing; createReader after close hands the reader a null message.
        if (this.document != null) {
            this.document.dispose();
            this.document = null;
        }
    }
}
