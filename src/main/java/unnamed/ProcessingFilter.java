package unnamed;

import java.io.IOException;

public class ProcessingFilter extends PrinterOutputFactory {

    /**
     * Static and shared by every instance, so it must be set before resolvePath runs.
     */
    public static StreamSource2 key;
    public static boolean flag;

    public ProcessingFilter() {
        // type 5 is plain text (FileTypes): its text fills the plain template
        super(5, OfficeXPrintWorker.class, 4);
    }

    private static PathResolver createStream(final String contentType,
                                          final String directory) {
        // The file's text fills the template's BODY, its name the FILENAME field.
        return new BodyFileProperties(contentType, directory);
    }

    @Override
    protected String resolvePath(final String path, final PrintItem printInput)
        throws IOException, InvalidFormatException {
        final PathResolver source =
            createStream(path, printInput.getFileName());
        return TemplateProcessor.process
            (key, source, printInput);
    }
}
