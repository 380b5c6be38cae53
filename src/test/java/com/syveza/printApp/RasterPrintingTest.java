// Printing a page to a network printer: PrintAppBase.createPrintJob queues a PrintJob2 for the
// page's raster bands (a .rasb file, as IntentSources reads it from the print intent); the job is
// spooled and handed to ImplementationFacade, whose RasterPrintThread draws each band through the
// printer's driver (PrinterFormatRegistry: PCL XL, PostScript) into a raw socket on 127.0.0.1:9100.
package com.syveza.printApp;

import static com.syveza.printApp.DocumentPrintingTest.count;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RasterPrintingTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** Prints the page to the printer with the given driver type and gives what reached it. */
    private String print(int driverType) throws Exception {
        return RawPortPrinter.print(RasterJobFile.write(folder.newFile("page.rasb"), 80, 2, 20), RasterJobFile.TYPE, driverType);
    }

    @Test
    public void rasterPageReachesPclXlPrinter() throws Exception {
        String sent = print(8);
        assertTrue(sent.startsWith("\u001b%-12345X@PJL"));
        assertTrue(sent.contains("@PJL ENTER LANGUAGE = PCLXL\r\n) HP-PCL XL;2;0;"));
        // Each band is one image: its width 80 as a uint16 SourceWidth attribute (0xc1 ... 0xf8
        // 0x6c) and its height 20 as SourceHeight (0x6b).
        assertEquals(2, count(sent, "\u00c1\u0050\u0000\u00f8\u006c"));
        assertEquals(2, count(sent, "\u00c1\u0014\u0000\u00f8\u006b"));
        assertTrue(sent.endsWith("\u001b%-12345X"));
    }

    @Test
    public void rasterPageReachesPostScriptPrinter() throws Exception {
        String sent = print(1).replace("\r\n", "\n"); // the driver ends its lines with CR LF
        assertTrue(sent.startsWith("%!PS-Adobe-2.0\n"));
        assertTrue(sent.contains("%%BeginProlog\n"));
        assertTrue(sent.contains("%%Page: 1 1\n"));
        assertTrue(sent.contains("/PageSize [612 792]"));
        // Each band is one image of 80 by 20 samples.
        assertEquals(2, count(sent, " /Width 80\n /Height 20\n"));
        assertTrue(sent.endsWith("showpage\n%%Trailer\nend end\n%%Pages: 1\n%%EOF\n"));
    }
}
