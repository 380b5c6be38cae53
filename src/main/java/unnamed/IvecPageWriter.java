/*
 * Writes print jobs as IVEC commands. writeRecord takes a new job id and sends a job command.
 * writeShape opens a temporary page file with an image compressor on it and sends StartPage.
 * drawImage streams 8-bit pixel rows into that compressor. finish closes the compressor, copies
 * the page file to the listener, sends EndPage, can dump the page, then deletes the file.
 * beginPage sends EndJob before the superclass handles it. reset closes the writer and deletes the
 * page file without throwing, so pageHandle and writer are the per-page state that every path must
 * clear.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.Collection;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;

import org.w3c.dom.DOMImplementation;

public class IvecPageWriter extends AbstractRasterReader {

    // The destination for the pages processed by this writer
    final PaperSizeTable pageList;

    // The temporary handle to the page image file
    int pageHandle = -1;

    // The DOM implementation
    final DOMImplementation domImpl;

    // The XML transformer
    final Transformer transformer;

    /**
     * Non-null only from writeShape until closeWriter runs.
     */
    private ImageCompressorOutputStream writer;

    int jobId;
    /**
     * Shared by all instances and changed only under the class lock, so concurrent jobs get
     * distinct ids.
     */
    private static int jobCounter;


    /**
     * Builds a namespace-aware DOM implementation and a transformer, wrapping any setup failure in
     * an IOException that carries the cause.
     */
    public IvecPageWriter() throws IOException {
        pageList = new PaperSizeTable();

        // Create the XML serializer
        try {
            final DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            final DocumentBuilder builder = factory.newDocumentBuilder();
            domImpl = builder.getDOMImplementation();

            final TransformerFactory transformerFactory = TransformerFactory.newInstance();
            transformer = transformerFactory.newTransformer();
        } catch (Exception ex) {
            throw newIOException("Unable to initialize IVEC formatter", ex);
        }
    }

    static IOException newIOException(String message, Throwable e) {
        final IOException ioE = new IOException(message);
        ioE.initCause(e);
        return ioE;
    }

    /**
     * A value of -1 means no file is held, so a second call does nothing.
     */
    private void releaseHandle() {
        if (pageHandle != -1) {
            FileStore.delete(pageHandle);
            pageHandle = -1;
        }
    }

    /**
     * Close runs even if flush failed. The first error is rethrown only after writer is cleared,
     * and a second error is logged, so a repeated call does nothing.
     */
    private void closeWriter() throws IOException {
        IOException pendingError = null;
        if (writer != null) {
            try {
                // flush the buffers
                writer.flush();
            } catch (IOException e) {
                pendingError = e;
            }

            try {
                writer.close();
            } catch (IOException e) {
                if (pendingError == null) {
                    pendingError = e;
                } else {
                    Log.error(e);
                }
            }
            writer = null;
        }
        if (pendingError != null)
            throw pendingError;
    }

    @Override
    public void finish() throws IOException {
        // Close the writer
        closeWriter();

        // read the page image from the temporary file and copy it to the main bytes stream
        InputStream pageInput = null;
        try {
            pageInput = FileStore.openInput(pageHandle);
            // Copies in 4096-byte chunks until read returns 0 or -1.
            final byte[] buffer = new byte[4096];
            while (true) {
                final int count = pageInput.read(buffer);
                if (count <= 0)
                    break;
                listener.write(buffer, count);
            }
        } finally {
            if (pageInput != null)
                pageInput.close();
        }

        // Now write the EndPage command
        new IvecCommandBuilder(this, "EndPage").send();

        if (Checker.isPageDumpEnabled()) {
            final File srcFile = new File(FileStore.getPath(pageHandle));
            final File destFile = new File(defaultUrl.replaceFirst("file://", "") + "/page" + frameIndex + ".jpeg");
            if (destFile.exists())
                destFile.delete();
            Log.info("Dumping page image to: " + destFile.getAbsolutePath());
            destFile.createNewFile();
            FileChannel src = null;
            FileChannel dest = null;
            try {
                src = new FileInputStream(srcFile).getChannel();
                dest = new FileOutputStream(destFile).getChannel();
                // Copies the whole temporary file, from position 0 up to its size.
                dest.transferFrom(src, 0, src.size());
            } finally {
                if (src != null) {
                    src.close();
                }
                if (dest != null)
                    dest.close();
            }
        }

        // All done with the temporary page file
        releaseHandle();

        super.finish();
    }

    /**
     * Only colorPurpose 0 with 8 bits per component and a band as wide as the current frame is
     * accepted, and these checks run after the superclass has seen the image. Each row becomes 4
     * bytes per pixel, so a 1000-pixel row writes 4000 bytes.
     */
    @Override
    public void drawImage(Renderer2 imageData, Resolution imageRes, int colorPurpose,
                            int bitsPerComponent, boolean imageHasOtherBands) throws IOException {
        super.drawImage(imageData, imageRes, colorPurpose, bitsPerComponent,
                imageHasOtherBands);
        if (colorPurpose != 0 || bitsPerComponent != 8) {
            throw new IOException("Unsupported raster format");
        }

        if (imageRes.width != currentFrame.region.width) {
            throw new IOException("Unexpected band width");
        }

        final int bandSize = imageRes.width;
        final int rowBuffer[] = new int[bandSize];
        for (int row = 0; row < imageRes.height; row++) {
            // A closed writer ends the band early, leaving the rest of its rows unwritten.
            if (closed)
                break;

            // Get the row of pixel data and write it to the output stream
            imageData.getPixels(rowBuffer, 0, bandSize, row);

            // ByteBuffer defaults to big-endian order, so each int pixel is written from its high
            // byte to its low byte.
            final ByteBuffer buf = ByteBuffer.allocate(rowBuffer.length * 4);
            buf.asIntBuffer().put(rowBuffer);
            writer.write(buf.array());
        }
    }

    @Override
    public void writeRecord(PageRecord job) throws IOException {
        super.writeRecord(job);

        // Create the job id that will be used with this job
        synchronized (IvecPageWriter.class) {
            // The counter wraps from 99999999 back to 1, so ids stay in 1..99999999.
            jobCounter++;
            if (jobCounter > 99999999)
                jobCounter = 1;

            jobId = jobCounter;
        }

        // Send the BeginJob command
        final BidiJobElement jobCmd = new BidiJobElement(this);
        jobCmd.send();
    }

    @Override
    public void writeShape(LayoutBounds page) throws IOException {
        super.writeShape(page);

        // Each page gets a fresh temporary file, which finish or reset deletes.
        pageHandle = FileStore.newTempFile();

        // Create the encoder stream on the temporary page file
        writer = new ImageCompressorOutputStream(FileStore.openOutput(pageHandle), new Dimensions3(currentFrame.region.width, currentFrame.region.height), 0, 100);

        // Now write the BeginPage command
        new IvecCommandBuilder(this, "StartPage").send();
    }

    @Override
    public void beginPage() throws IOException {
        // Create the command to mark the end of the job
        final IvecCommandBuilder jobCmd = new IvecCommandBuilder(this, "EndJob");
        jobCmd.send();

        super.beginPage();
    }

    @Override
    Collection getPageIds() {
        return pageList.getSizeCodes();
    }

    @Override
    public Graphics2 getGraphics() {
        return pageList;
    }

    /**
     * Close errors are logged rather than thrown, so the temporary file is still deleted and the
     * superclass reset still runs.
     */
    @Override
    public void reset() {
        try {
            closeWriter();
        } catch (IOException e) {
            Log.error(e);
        }
        releaseHandle();
        super.reset();
    }
}
