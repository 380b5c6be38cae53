package unnamed;

import java.io.IOException;

public class ProcessingFilter extends PrinterOutputFactory {

    /**
     * Static and shared by every instance, so it must be set before resolvePath runs.
     */
    public static StreamSource2 key;
    public static boolean flag;

    public ProcessingFilter() {
        super(34, OfficeXPrintWorker.class, 4);
    }

    private static FontSpec2 createStream(final String contentType,
                                          final String directory) {
        return new FontSpec2
            (contentType, directory, flag);
    }

    @Override
    protected String resolvePath(final String path, final PrintItem printInput)
        throws IOException, InvalidFormatException {
        final FontSpec2 source =
            createStream(path, printInput.getFileName());
        return TemplateProcessor.process
            (key, source.createSource(), printInput);
    }
}
