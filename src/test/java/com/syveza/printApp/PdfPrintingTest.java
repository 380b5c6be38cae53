// Printing a PDF: the repo has no PDF renderer, so a PDF prints only on a printer that takes PDF as it is. A PDF
// shared with the print intent goes IntentSources -> PrintAppBase.createPrintJob -> PrintJob2 ->
// ImplementationFacade.createEngine, which hands it to a FileCopyThread when the printer's channel
// (LayoutDelegate on PrinterConnection2) lists PDF at the file's version or later. A printer on the raw port
// takes the languages, each with its version, that the settings file names (FilePortLanguage).
package com.syveza.printApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import com.syveza.motoprint.mobile.R;
import java.io.File;
import java.io.FileWriter;
import java.nio.file.Files;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import unnamed.Checker;
import unnamed.ConfigPaths;
import unnamed.PrinterConfig;
import unnamed.PrinterConnectionWrapper;

@RunWith(RobolectricTestRunner.class)
public class PdfPrintingTest {
    private static final String PDF = "%PDF-1.4\n1 0 obj << /Type /Catalog /Pages 2 0 R >> endobj\n"
            + "2 0 obj << /Type /Pages /Kids [] /Count 0 >> endobj\ntrailer << /Root 1 0 R >>\n%%EOF\n";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** A PDF 1.4 file, and the settings file that names the languages of the printers on the raw port. */
    private File pdf(String portLanguages) throws Exception {
        File file = folder.newFile("report.pdf");
        Files.write(file.toPath(), PDF.getBytes("ISO-8859-1"));
        settings(portLanguages);
        return file;
    }

    /** Writes the settings file and reloads it, as the app's Reload settings does. */
    private static void settings(String portLanguages) throws Exception {
        RawPortPrinter.mountStorage();
        FileWriter cfg = new FileWriter(ConfigPaths.FILENAME);
        cfg.write("FilePortLanguage:" + portLanguages + "\n");
        cfg.close();
        Checker.setConfig(new PrinterConfig());
    }

    /** Whether the print options (WrapperActivity, PrintSetupDialog) of the PDF job offer its PDF options. */
    private static boolean offersPdfOptions(File pdf) throws Exception {
        Intent intent = RawPortPrinter.intent(pdf, "application/pdf")
                .setClass(RuntimeEnvironment.getApplication(), WrapperActivity.class).putExtra("ToLaunch", 7)
                .putExtra("com.syveza.printApp.PRINTER_CONNECTION", new PrinterConnectionWrapper(RawPortPrinter.office(0)));
        WrapperActivity activity = Robolectric.buildActivity(WrapperActivity.class, intent).setup().get();
        View print = activity.findViewById(R.id.print_button);
        for (int i = 0; i < 300 && !print.isEnabled(); i++) { // the printer's capabilities come on a thread
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(print.isEnabled());
        return activity.findViewById(R.id.PDF_options_checkbox).getVisibility() == View.VISIBLE;
    }

    @After
    public void dropSettings() {
        new File(ConfigPaths.FILENAME).delete();
    }

    @Test
    public void aPrinterThatTakesPdfGetsThePdfAsItIs() throws Exception {
        File file = pdf("application/pdf:1.7");
        // no driver type: the printer's own languages decide
        assertEquals(PDF, RawPortPrinter.print(file, "application/pdf", 0));
    }

    @Test
    public void aPrinterTakesAPdfOnlyUpToItsPdfVersion() throws Exception {
        assertEquals(false, offersPdfOptions(pdf("application/pdf:1.3,application/vnd.hp-PCLXL")));
    }

    @Test
    public void aPrinterThatTakesThePdfsVersionOffersThePdfOptions() throws Exception {
        assertEquals(true, offersPdfOptions(pdf("application/pdf:1.4,application/vnd.hp-PCLXL")));
    }
}
