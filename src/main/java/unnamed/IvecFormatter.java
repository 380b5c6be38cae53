/*
 * Renders each page into a compressed temporary image file and sends it to the listener framed by
 * IVEC commands. writeRecord assigns a job id and sends StartJob; writeShape opens a temp file and
 * compressor sized to the current frame and sends PageStart; drawImage appends pixel rows to that
 * stream; finish closes it, sends SendData, copies the file bytes to the listener and deletes the
 * file. The handle and output fields carry one page across these calls, so writeShape must come
 * before drawImage and finish, and reset releases them when a page is abandoned.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.IntBuffer;
import java.nio.channels.FileChannel;
import java.util.Collection;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;

import org.w3c.dom.DOMImplementation;

public class IvecFormatter extends AbstractRasterReader {

    private ImageCompressorOutputStream output;

    /**
     * -1 means no temp file is held; deleteHandle puts this value back after deleting.
     */
    int handle = -1;

    /**
     * Shared by all instances and only changed under the class lock in writeRecord.
     */
    private static int counter;

    int jobId;

    final PaperSizeTable pageSet = new PaperSizeTable();

    final DOMImplementation domImpl;

    final Transformer transformer;

    public IvecFormatter() throws IOException {

        try {

            DocumentBuilderFactory domFactory = DocumentBuilderFactory.newInstance();
            domFactory.setNamespaceAware(true); // never forget this!
            DocumentBuilder builder = domFactory.newDocumentBuilder();
            domImpl = builder.getDOMImplementation();

            TransformerFactory tFactory = TransformerFactory.newInstance();
            transformer = tFactory.newTransformer();

        } catch (Exception e) {
            // Any failure while building the DOM implementation or the transformer surfaces as an
            // IOException with the original cause attached.
            throw wrapIOException("Unable to initialize IVEC formatter", e);
        }
    }

    static IOException wrapIOException(String msg, Throwable t) {
        IOException result = new IOException(msg);
        result.initCause(t);
        return result;
    }

    private void deleteHandle() {
        if (handle != -1) {
            FileStore.delete(handle);
            handle = -1;
        }
    }

    private void closeOutput() throws IOException {
        // Both flush and close are attempted even if flush fails; the first exception is rethrown
        // and a later one is only logged. output is cleared in every case, so a second call does
        // nothing.
        IOException ex = null;
        if (output != null) {

            try {
                output.flush();
            } catch (IOException e) {
                ex = e;
            }
            try {
                output.close();
            } catch (IOException e) {
                if (ex == null) {
                    ex = e;
                } else {
                    Logger2.logException(e);
                }
            }
            output = null;

        }

        if (ex != null) {
            throw ex;
        }

    }

    @Override
    public void finish() throws IOException {

        // Clean up the previous objects and state
        closeOutput();

        // Transmit the output
        SendDataCommand savedOutput = new SendDataCommand(IvecFormatter.this);
        // The output has already been closed at this point, so all compressed bytes are in the
        // file before SendData is sent and the file is read back.
        savedOutput.send();

        InputStream file = null;
        try {
            file = FileStore.openInput(handle);
            byte[] fileData = new byte[4096];
            int length;
            while (true) {
                length = file.read(fileData);
                if (length <= 0) {
                    break;
                }
                this.listener.write(fileData, length);
            }
        } finally {
            if (file != null) {
                file.close();
            }
        }

        if (Checker.isPageDumpEnabled()) {
            File out = new File(FileStore.getPath(handle));
            File saveAs = new File(defaultUrl.replaceFirst("file://", "") + "/page" + this.frameIndex + ".jpeg");
            if (saveAs.exists()) {
                saveAs.delete();
            }
            Logger2.info("Dumping page image to: " + saveAs.getAbsolutePath());
            saveAs.createNewFile();
            FileChannel src = null;
            FileChannel dst = null;
            try {
                src = (new FileInputStream(out)).getChannel();
                dst = (new FileOutputStream(saveAs)).getChannel();
                dst.transferFrom(src, 0, src.size());
            } finally {
                if (src != null) {
                    src.close();
                }
                if (dst != null) {
                    dst.close();
                }
            }

        }

        deleteHandle();

        super.finish();
    }

    @Override
    public void drawImage(Renderer2 source, Resolution size, int bitDepth, int colorType, boolean palette) throws IOException {

        super.drawImage(source, size, bitDepth, colorType, palette);

        // raster info: color space and bit depth
        if (bitDepth != 0 || colorType != 8) {
            // Only bitDepth 0 with colorType 8 is accepted, and each band must be exactly as wide
            // as the current frame region.
            throw new IOException("Unsupported raster format");
        }

        if (size.width != this.currentFrame.region.width) {
            throw new IOException("Unexpected band width");
        }

        int[] dataInt = new int[size.width];
        for (int h = 0; h < size.height; h++) {

            if (closed) {
                break;
            }

            source.getPixels(dataInt, 0, size.width, h);

            // Each int pixel becomes four bytes in ByteBuffer's default big-endian order, so a
            // 100-pixel row writes 400 bytes.
            ByteBuffer byteBuffer = ByteBuffer.allocate(dataInt.length * 4);
            IntBuffer intBuffer = byteBuffer.asIntBuffer();
            intBuffer.put(dataInt);

            output.write(byteBuffer.array());
        }

    }

    @Override
    public void writeRecord(PageRecord job) throws IOException {

        super.writeRecord(job);

        synchronized (IvecFormatter.class) {
            counter++;
            // Job ids run from 1 to 99999999 and wrap back to 1 after the maximum.
            if (counter > 99999999) {
                counter = 1;
            }
            jobId = counter;
        }

        StartJobBidiElement sj = new StartJobBidiElement(IvecFormatter.this);
        sj.send();
    }

    @Override
    public void writeShape(LayoutBounds layout) throws IOException {

        super.writeShape(layout);

        // Allocate a file to receive the page image
        handle = FileStore.newTempFile();

        // Needs a current frame: the compressor is sized to its region, and drawImage later checks
        // each band's width against that same region.
        output = new ImageCompressorOutputStream(FileStore.openOutput(handle), new Dimensions3(
                this.currentFrame.region.width, this.currentFrame.region.height), 0, 100);

        PageStartCommand pageStart = new PageStartCommand(IvecFormatter.this);
        pageStart.send();
    }

    @Override
    public void beginPage() throws IOException {

        // This is sent when the print job ends

        IvecCommand cmd = new IvecCommand(IvecFormatter.this, "EndJob");
        // EndJob goes out before super.beginPage() runs.
        cmd.send();

        super.beginPage();
    }

    @Override
    Collection getPageIds() {
        return pageSet.getSizeCodes();
    }

    @Override
    public Graphics2 getGraphics() {
        return pageSet;
    }

    @Override
    public void reset() {
        try {
            // Closing errors are logged rather than thrown, so the temp file is still deleted and
            // the superclass reset still runs.
            closeOutput();
        } catch (IOException e) {
            Logger2.logException(e);
        }
        deleteHandle();
        super.reset();
    }

}
