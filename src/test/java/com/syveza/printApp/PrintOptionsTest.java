// Printing with the options of the print dialog: PrintSetupDialog (in WrapperActivity) reads its
// controls into the job settings and PrintClickListener hands them with the raster page through
// PrintApp.checkAndAddPrinter, PrintJob2, ImplementationFacade and RasterPrintThread to the PCL XL
// or PostScript driver of a printer on a raw socket at 127.0.0.1:9100.
package com.syveza.printApp;

import static com.syveza.printApp.DocumentPrintingTest.count;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import com.syveza.motoprint.mobile.R;
import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import unnamed.DuplexOption;
import unnamed.PersistentItem;
import unnamed.PrintPageRanges;
import unnamed.PrinterConnectionWrapper;
import unnamed.Printer;

@RunWith(RobolectricTestRunner.class)
public class PrintOptionsTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private RawPortPrinter printer;

    @After
    public void tearDown() throws Exception {
        if (printer != null) {
            printer.close();
        }
    }

    /** Prints the raster file with the settings to a printer of the driver type; gives its bytes. */
    private String print(File raster, int driverType, PersistentItem settings) throws Exception {
        printer = new RawPortPrinter(false);
        PrintAppBase.createPrintJob(RawPortPrinter.job(RawPortPrinter.intent(raster, RasterJobFile.TYPE)),
                RawPortPrinter.office(driverType), settings);
        return printer.awaitJob();
    }

    /** The settings as PrintSetupDialog.readSettings leaves them for an uncollated A4 job. */
    private static PersistentItem dialogSettings(String ranges, int orientation) {
        PersistentItem settings = new PersistentItem();
        settings.setDuplex(1); // long edge
        settings.setCollated(false);
        settings.setPaperSize((short) 9); // A4
        settings.setOrientation(orientation);
        settings.setPageRanges(PrintPageRanges.parseRanges(ranges));
        settings.setCopies(2);
        return settings;
    }

    @Test
    public void copiesPaperAndDuplexFromPrintDialogReachPclXlPage() throws Exception {
        printer = new RawPortPrinter(false);
        Printer target = RawPortPrinter.office(8);
        Intent intent = RawPortPrinter.intent(RasterJobFile.write(folder.newFile("job.rasb"), 80, 2, 20), RasterJobFile.TYPE)
                .setClass(RuntimeEnvironment.getApplication(), WrapperActivity.class);
        intent.putExtra("ToLaunch", 7);
        intent.putExtra("com.directoffice.android.intent.extra.ORIENTATION", 1); // the page is landscape
        intent.putExtra("com.syveza.printApp.PRINTER_CONNECTION", new PrinterConnectionWrapper(target));
        WrapperActivity activity = Robolectric.buildActivity(WrapperActivity.class, intent).setup().get();
        // The dialog asks the printer for its duplex modes and papers on a thread of its own.
        View print = activity.findViewById(R.id.print_button);
        for (int i = 0; i < 300 && !print.isEnabled(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(print.isEnabled());
        Spinner duplex = (Spinner) activity.findViewById(R.id.spinner_duplex);
        for (int i = 0; i < duplex.getCount(); i++) {
            if (((DuplexOption) duplex.getItemAtPosition(i)).value == 1) { // long edge
                duplex.setSelection(i);
            }
        }
        Spinner paper = (Spinner) activity.findViewById(R.id.spinner_paper_size);
        ArrayAdapter papers = (ArrayAdapter) paper.getAdapter();
        // Each paper is named by its code's size (Measure.paperSizes).
        assertEquals("Legal", ((TextView) papers.getView(papers.getPosition(Short.valueOf((short) 5)), null, paper)).getText().toString());
        assertEquals("A4", ((TextView) papers.getDropDownView(papers.getPosition(Short.valueOf((short) 9)), null, paper)).getText().toString());
        paper.setSelection(papers.getPosition(Short.valueOf((short) 9))); // A4
        EditText copies = (EditText) activity.findViewById(R.id.copy_count);
        copies.setText("99999999999"); // more copies than an int holds: Print is disabled, the dialog stays
        assertFalse(print.isEnabled());
        copies.setText("2");
        assertTrue(print.isEnabled());
        ((CheckBox) activity.findViewById(R.id.collate_checkbox)).setChecked(false);
        print.performClick();

        String sent = printer.awaitJob();
        // BeginPage (0x43) with MediaSize eA4Paper (ubyte 2, attribute 0x25), DuplexPageMode
        // eDuplexHorizontalBinding (0, 0x35), the long edge of a landscape page, and Orientation
        // eLandscapeOrientation (1, 0x28).
        assertEquals(1, count(sent, "\u00c0\u0002\u00f8\u0025\u00c0\u0000\u00f8\u0035\u00c0\u0001\u00f8\u0028\u0043"));
        assertEquals(0, count(sent, "\u00f8\u0034")); // no SimplexPageMode
        // EndPage (0x44) with PageCopies 2 (uint16 attribute 0x31).
        assertEquals(1, count(sent, "\u00c1\u0002\u0000\u00f8\u0031\u0044"));
        assertEquals(1, count(sent, "@PJL ENTER LANGUAGE = PCLXL\r\n"));
    }

    @Test
    public void printOptionsWithoutAPrinterCloseWithCode1() throws Exception {
        Intent intent = RawPortPrinter.intent(RasterJobFile.write(folder.newFile("job.rasb"), 80, 2, 20), RasterJobFile.TYPE)
                .setClass(RuntimeEnvironment.getApplication(), WrapperActivity.class).putExtra("ToLaunch", 7);
        WrapperActivity activity = Robolectric.buildActivity(WrapperActivity.class, intent).setup().get();
        assertTrue(activity.isFinishing());
        assertEquals(1, shadowOf(activity).getResultCode());
    }

    @Test
    public void pageRangeSkipsTheOtherPages() throws Exception {
        // Pages of bands 10, 20 and 30 dots high; "1,3" prints the first and the third.
        String sent = print(RasterJobFile.write(folder.newFile("job.rasb"), 80, 2, 10, 20, 30), 8, dialogSettings("1,3", 0));
        assertEquals(2, count(sent, "\u00c1\u0002\u0000\u00f8\u0031\u0044"));
        assertEquals(2, count(sent, "\u00c1\n\u0000\u00f8\u006b")); // SourceHeight 10
        assertEquals(0, count(sent, "\u00c1\u0014\u0000\u00f8\u006b")); // 20
        assertEquals(2, count(sent, "\u00c1\u001e\u0000\u00f8\u006b")); // 30
    }

    @Test
    public void landscapePageLiesOnThePaper() throws Exception {
        String sent = print(RasterJobFile.write(folder.newFile("job.rasb"), 80, 2, 20), 1, dialogSettings("", 1)).replace("\r\n", "\n");
        assertTrue(sent.contains("/PageSize [595 842]")); // A4 is 210 by 297 mm
        assertTrue(sent.contains("userdict begin /#copies 2 def end\n{<</Duplex true /Tumble false "));
        // The page, 297 by 210 mm (1169 by 827 dots at 100 dpi), turned onto the A4 paper.
        Matcher m = Pattern.compile("initmatrix \\[(\\S+) (\\S+) (\\S+) (\\S+) (\\S+) (\\S+)\\] concat").matcher(sent);
        assertTrue(m.find());
        double[] t = new double[6];
        for (int i = 0; i < 6; i++) {
            t[i] = Double.parseDouble(m.group(i + 1));
        }
        assertEquals(0, t[0], 1e-6);
        assertEquals(0, t[3], 1e-6);
        for (double[] corner : new double[][] {{0, 0}, {1169, 0}, {0, 827}, {1169, 827}}) {
            double x = t[0] * corner[0] + t[2] * corner[1] + t[4];
            double y = t[1] * corner[0] + t[3] * corner[1] + t[5];
            assertTrue(x + "," + y, x > -1 && x < 596 && y > -1 && y < 843);
        }
    }
}
