package unnamed;

import java.io.IOException;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

/**
 * Creates and starts the output thread that processes a print file of a given type.
 */
public class PrinterOutputFactory {

    /**
     * Uses the platform default charset.
     */
    public static final byte[] compoundDocumentBytes = "CompoundDocument".getBytes();

    final int primaryType;
    private final Class implClass;

    public PrinterOutputFactory(int fileType, Class implClass) {
        this(fileType, implClass, fileType);
    }

    /**
     * The type id can differ from the primary file type. When it does, createDocumentFromPath
     * converts the file first.
     */
    public PrinterOutputFactory(int fileType, Class implClass, int typeId) {
        this.primaryType = fileType;
        this.implClass = implClass;
        this.typeId = typeId;
    }

    private final boolean startOutputThread(OutputThread printer, ExternalFileReference f) {
        // Start failures are logged and reported as false rather than thrown, so the callers can
        // clean up.
        if (printer != null && f != null) {
            try {
                new Thread(printer, printer.getThreadName()).start();
                return true;
            } catch (Throwable t) {
                Logger2.logInfo("PrinterOutputThread.run() Caught error: " + t.getMessage());
                Logger2.logException(t);
                return false;
            }
        } else {
            Logger2.logInfo(printer != null
                            ? "PrinterOutputThread.runPrinterOutputThread() print file is null"
                            : "PrinterOutputThread.runPrinterOutputThread() print thread is null");
            return false;
        }
    }

    /**
     * Instantiates the implementation class, configures it for the given file and starts it.
     *
     * @param f
     *            The file to print.
     * @param mapper
     *            The mapper handed to the output thread.
     * @param item
     *            The print item.
     * @return The started output thread
     */
    public OutputThread formatDocument(ExternalFileReference f, RenderFactory mapper, PrintItem item) {

        OutputThread printer = null;
        // Creation or configuration errors are only logged. The finally block then sees a null or
        // unstarted printer and throws.
        try {
            if (f != null && implClass != null) {
                try {
                    printer = (OutputThread) implClass.newInstance();
                    printer.setMapper(mapper);
                    printer.configure(f, item);
                } catch (Throwable t) {
                    Logger2.logException(t);
                    printer = null;
                }
            }
        } finally {
            // On failure a printer that was created is aborted. If none was created, the failure
            // is reported with the mapper instead.
            if (!startOutputThread(printer, f)) {
                if (printer != null) {
                    printer.abort(true);
                } else {
                    OutputThread.reportFailure(true, mapper, null, f);
                }
                throw new RuntimeException("The document could not be formatted");
            }
        }

        return printer;
    }

    /**
     * Creates a file copy thread for this factory's type, configures it for the given file and starts it.
     *
     * @param f
     *            The file to print.
     * @param sink
     *            The sink the output thread writes to.
     * @param item
     *            The print item.
     * @return The started output thread
     */
    public OutputThread formatDocumentWithSource(ExternalFileReference f, ByteSink sink, PrintItem item) {

        OutputThread printer = null;
        try {
            if (f != null) {
                try {
                    printer = new FileCopyThread(FileTypes.typeStringAt(getTypeId()));
                    printer.setSink(sink);
                    printer.configure(f, item);
                } catch (Throwable t) {
                    Logger2.logException(t);
                    printer = null;
                }
            }
        } finally {
            // Same cleanup as above, except the sink is passed instead of the mapper.
            if (!startOutputThread(printer, f)) {
                if (printer != null) {
                    printer.abort(true);
                } else {
                    OutputThread.reportFailure(true, null, sink, f);
                }
                throw new RuntimeException("The document could not be formatted");
            }
        }

        return printer;
    }

    /**
     * Converts the given file; returns the path of the converted file, or null.
     *
     * @param filePath
     *            The path of the file to convert
     * @param item
     *            The print item
     */
    protected String resolvePath(String filePath, PrintItem item) throws IOException, ParserConfigurationException, SAXException,
                    InvalidFormatException, FormatException3 {
        // Subclasses that need conversion must override this. The base version always throws.
        throw new UnsupportedOperationException();
    }

    public boolean supports(ChannelDescriptor descriptor) {
        return implClass != null && descriptor.isFixed();
    }

    public boolean supportsType(ChannelDescriptor descriptor, int documentType) {
        // A null descriptor is never supported. Otherwise either a declared capability or a fixed
        // channel with an implementation is enough.
        return descriptor != null && (checkCapability(descriptor, documentType) || supports(descriptor));
    }

    /**
     * Creates the file reference to print, converting the file first when the primary type differs from the type id.
     *
     * @param filePath
     *            The path of the file
     * @param item
     *            The print item
     * @return The file reference, or null if the conversion gave no path
     */
    public final ExternalFileReference createDocumentFromPath(String filePath, PrintItem item) throws IOException,
                    ParserConfigurationException, SAXException, InvalidFormatException, FormatException3 {
        ExternalFileReference out = null;
        // A converted file is marked with the extra true flag. A null converted path is logged and
        // gives a null result.
        if (primaryType != getTypeId()) {
            String pathOfConverted = resolvePath(filePath, item);
            if (pathOfConverted != null) {
                out = new ExternalFileReference(this, pathOfConverted, item.getDisplayName(),
                                item.getFileName(), true);
            } else {
                Logger2.logInfo("PrinterOutputThread.run() Converted file path is null: FilePath is " + filePath);
            }
        } else {
            out = new ExternalFileReference(this, filePath, item.getDisplayName(), item.getFileName());
        }
        return out;
    }

    public boolean checkCapability(ChannelDescriptor descriptor, int documentType) {
        return descriptor.covers(getTypeId(), documentType);
    }

    public boolean hasImplClass() {
        return implClass != null;
    }

    public int getTypeId() {
        return typeId;
    }

    private final int typeId;
}
