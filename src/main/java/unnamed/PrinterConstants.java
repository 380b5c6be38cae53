/*
 * Copies a document that the device takes in its own format straight to the output stream holder,
 * as one job named after the file's path, described by the format, the size and the file name with
 * the format's standard extension. unknown is the name used when the file has none; the application
 * sets it from its resources at start-up.
 */
package unnamed;

import java.io.FileInputStream;
import java.io.IOException;

public class PrinterConstants extends BackgroundTask {
    public static String unknown = "Unknown";

    private final String format;
    private FileInputStream inputStream;

    public PrinterConstants(String format) {
        super("CopyThread");
        this.format = format;
    }

    @Override
    protected void execute() throws IOException {
        inputStream = new FileInputStream(tempFile.getPath());
        long inputSize = inputStream.getChannel().size();
        String fileName = tempFile.getFileName();
        if (fileName == null)
            fileName = unknown;
        // Leading directories are dropped and the extension is replaced by the format's own.
        int lastSlash = fileName.lastIndexOf('/');
        if (lastSlash != -1)
            fileName = fileName.substring(lastSlash + 1);
        String fileExt = FileTypes.extensionForName(format);
        int lastDot = fileName.lastIndexOf('.');
        String newName = (lastDot != -1 ? fileName.substring(0, lastDot) : fileName) + fileExt;

        CacheEntry3 payload = new CacheEntry3(listener, format, inputSize, newName);
        outputStream.beginJob(tempFile.getPath(), payload);
        byte[] buffer = new byte[1024];
        int bytesRead = inputStream.read(buffer);
        while (bytesRead > 0) {
            outputStream.write(buffer, bytesRead);
            bytesRead = inputStream.read(buffer);
        }
        outputStream.endDocument();
    }

    /**
     * Closes the input file, if execute got to open it.
     */
    @Override
    protected void prepare() {
        IoUtils.closeQuietly(inputStream);
    }
}
