/*
 * Opens a document file as a package, runs the shared static stylesheet over it for a print item
 * and returns the resulting string. The constructor passes fixed settings and the worker class to
 * the superclass.
 */
package unnamed;

import java.io.FileInputStream;
import java.io.IOException;

public class FileDocumentReader extends PrinterOutputFactory {
    /**
     * Must be set before resolvePath runs, because processing reads the stylesheet from this
     * static field.
     */
    public static StreamSource2 stylesheet;

    public FileDocumentReader() {
        super(15, OfficeXPrintWorker.class, 4);
    }

    private static PackageReader2 openDocument(String filename) throws IOException {
        FileInputStream in = null;
        try {
            in = new FileInputStream(filename);
            return new PackageReader2(in);
        } catch (IOException ex) {
            Logger2.logException(ex);
            throw ex;
        } finally {
            // The file stream is closed right after the package reader is built, whether or not
            // construction succeeded.
            if (in != null) {
                StreamUtil.closeQuietly(in);
            }
        }
    }

    @Override
    protected String resolvePath(String path, PrintItem printItem) throws IOException, InvalidFormatException {
        PackageReader2 reader = openDocument(path);
        // The reader is closed even if processing throws.
        try {
            return TemplateProcessor.process(stylesheet, reader.createReader(), printItem);
        } finally {
            reader.close();
        }
    }
}
