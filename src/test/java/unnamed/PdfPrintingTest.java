// Printing a PDF document as PrintJob2 starts it: ImplementationFacade.createEngine gives the file
// type 1 (FileTypes), reads the PDF version for the printer channel's capability check, and the
// registry's (TypeRegistry2) PrinterOutputFactory hands the file to a FileCopyThread that sends it
// to the printer's ByteSink as it is, under the job's name with the type's extension.
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PdfPrintingTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** The printer's stream: what the job names, then the bytes that it sends. */
    private static final class Printer implements ByteSink {
        final CountDownLatch ended = new CountDownLatch(1);
        final ByteArrayOutputStream data = new ByteArrayOutputStream();
        CacheEntry3 job;

        public void moveTo(int i, int j) { }
        public void beginWrite() { }
        public void writeAttribute(String name, String value, CacheEntry3 payload) { }
        public void writeNamedAttribute(String name, CacheEntry3 payload) { job = payload; }
        public void writeElement(PageLayout3 element) { }
        public void endWrite() { ended.countDown(); }
        public void writeByte(byte b) { data.write(b); }
        public void close() { }
        public void endDocument() { }
        public void flush() { }
        public void writeString(String text) { }
        public void write(byte[] bytes) { data.write(bytes, 0, bytes.length); }
        public void write(byte[] bytes, int length) { data.write(bytes, 0, length); }
    }

    /** One A4 page that fills a rectangle and writes a line in Helvetica, with its xref and trailer. */
    private static byte[] onePagePdf() throws Exception {
        String content = "0 0 1 rg 72 700 144 72 re f BT /F1 12 Tf 72 650 Td (Hello) Tj ET";
        String[] objects = {
            "<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R"
                    + " /Resources << /Font << /F1 5 0 R >> >> >>",
            "<< /Length " + content.length() + " >>\nstream\n" + content + "\nendstream",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
        };
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objects.length];
        for (int i = 0; i < objects.length; i++) {
            offsets[i] = pdf.length();
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) {
            pdf.append(String.format("%010d 00000 n \n", offset));
        }
        pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\n");
        pdf.append("startxref\n").append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes("US-ASCII");
    }

    private File write(String name, byte[] data) throws Exception {
        File file = new File(folder.getRoot(), name);
        FileOutputStream out = new FileOutputStream(file);
        out.write(data);
        out.close();
        return file;
    }

    /** A printer on a fixed channel that takes PDF; it records each capability check and each opened stream. */
    private static PrintJob printerTakingPdf(final ByteSink sink, final List<Object> covered) {
        final ChannelDescriptor channel = (ChannelDescriptor) Proxy.newProxyInstance(
                PdfPrintingTest.class.getClassLoader(), new Class[] {ChannelDescriptor.class}, new InvocationHandler() {
                    public Object invoke(Object proxy, Method method, Object[] args) {
                        if (method.getName().equals("covers")) {
                            covered.add(Arrays.asList(args));
                            return Boolean.TRUE;
                        }
                        return method.getName().equals("isFixed") ? Boolean.TRUE : null;
                    }
                });
        return (PrintJob) Proxy.newProxyInstance(PdfPrintingTest.class.getClassLoader(), new Class[] {PrintJob.class},
                new InvocationHandler() {
                    public Object invoke(Object proxy, Method method, Object[] args) {
                        if (method.getName().equals("getChannel")) {
                            return channel;
                        }
                        if (method.getName().equals("openSink")) {
                            covered.add("openSink");
                            return sink;
                        }
                        return null;
                    }
                });
    }

    @Test
    public void sendsThePdfAsItIsToAPrinterThatTakesPdf() throws Exception {
        byte[] pdf = onePagePdf();
        File file = write("report.pdf", pdf);
        PrintItem item = new PrintItemAdapter(new PersistentItem());
        item.setDisplayName("Report");
        item.setFileName("/sdcard/Download/report.pdf");
        Printer sink = new Printer();
        List<Object> covered = new ArrayList<Object>();

        ImplementationFacade.create();
        PrintResult result = ImplementationFacade.createEngine(file.getPath(), printerTakingPdf(sink, covered), item, null);

        assertEquals(3, result.copies);
        assertTrue(sink.ended.await(10, TimeUnit.SECONDS));
        assertEquals("[[1, 14], openSink]", covered.toString());
        assertEquals("application/pdf", sink.job.mimeType);
        assertEquals("report.pdf", sink.job.data);
        assertEquals(pdf.length, sink.job.dataSize);
        assertArrayEquals(pdf, sink.data.toByteArray());
        assertTrue(file.exists());
    }

    @Test
    public void doesNotSendAnUncollatedPdfAsItIsOnAFixedChannel() throws Exception {
        PersistentItem settings = new PersistentItem();
        settings.setReadOnly(false);
        List<Object> covered = new ArrayList<Object>();

        ImplementationFacade.create();
        ImplementationFacade.createEngine(write("report.pdf", onePagePdf()).getPath(),
                printerTakingPdf(new Printer(), covered), new PrintItemAdapter(settings), null);

        assertFalse(covered.contains("openSink"));
    }
}
