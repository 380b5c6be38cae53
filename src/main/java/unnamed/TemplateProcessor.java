package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class TemplateProcessor {

    /**
     * Copies the template into the local file store, opens it as a package and runs the exporter on it.
     *
     * @param printJobSource Source of the template stream.
     * @return The local filename of the copied template, or null if the path resolver is null.
     * @throws IOException
     * @throws InvalidFormatException
     */
    public static final String process(final StreamSource2 printJobSource, final PathResolver pathResolver, final PrintItem printItem) throws IOException, InvalidFormatException {
        // open input stream for the template file
        InputStream templateStream = null;
        // Stays null when the path resolver is null, so the method then returns null without
        // opening the source stream.
        String localTemplateFileName = null;
        if (pathResolver != null) {
            templateStream = printJobSource.openStream();
            Document localPackage = null;

            try {
                if (templateStream == null) {
                    // Thrown inside the try so the catch below logs it and the finally still runs.
                    throw new Exception("No Template Stream Found!");
                }

                // first copy the template file from template source into the local file store
                localTemplateFileName = copyStreamToTempFile(templateStream);

                // open the package
                localPackage = Document.open(localTemplateFileName, AccessMode2.READ_WRITE);

                // open the package parts
                final DocxPartLoader provider = new DocxPartLoader(localPackage, pathResolver);

                final WorkbookExporter workbookExporter = new WorkbookExporter(pathResolver, provider, printItem);
                workbookExporter.export();

            }
            catch (Throwable tt) {
                Logger2.logException(tt);
                // The throwable is rethrown unchanged, checked or not, so callers see the original
                // exception type rather than a wrapper.
                throw sneakyThrow(tt);
            }
            finally {
                // The package is closed before the template stream; both closes run even when
                // copying or export fails, and either may still be null.
                StreamUtil.closeQuietly(localPackage);
                StreamUtil.closeQuietly(templateStream);
            }
        }

        return localTemplateFileName;
    }

    // copy file stream content to local file store
    final static String copyStreamToTempFile(InputStream in)
            throws IOException {

        OutputStream out = null;

        try {
            // A result of -1 skips the copy, but the name for -1 is still asked for and returned.
            final int fileId = FileStore.indexOf("tpl");

            if (fileId != -1) {
                out = FileStore.openOutput(fileId);

                // copy content to the output stream
                final byte[] buf = new byte[1024];
                int len = in.read(buf);
                // Copies until read returns -1; a zero-length read writes nothing and keeps
                // looping.
                while (len >= 0) {
                    if (len > 0) {
                        out.write(buf, 0, len);
                    }
                    len = in.read(buf);
                }
                // Flushed before the finally closes the stream, so the stored file is complete
                // when its name is returned.
                out.flush();
            }

            return FileStore.getName(fileId);

        }
        catch (final IOException ioe) {
            Logger2.logException(ioe);
            throw ioe;
        } finally {
            StreamUtil.closeQuietly(out);
        }
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked throwable escape without being declared; the return
        // type only allows callers to write "throw sneakyThrow(t)".
        throw (T) thrown;
    }
}
