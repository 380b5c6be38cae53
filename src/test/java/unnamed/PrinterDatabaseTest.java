// The printer database as the app installs it (PrinterDatabase copies the bundled printer.db when
// the package's update time differs from the stored one) and looks a printer up in it: by the key
// that PrinterId makes from a device id's MFG and MDL, or by its driver name.
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import java.util.Vector;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PrinterDatabaseTest {
    @Test
    public void installedDatabaseGivesThePrintersPersonality() {
        Application app = RuntimeEnvironment.getApplication();
        // an app just installed or updated: its package time is not the one last stored
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).lastUpdateTime = 1797600000000L;
        PrinterDatabase database = new PrinterDatabase(app);

        PrinterInfo2 printer = database.lookupPrinter(null, PrinterId.makeDeviceKey("HP", "LaserJet 5"));
        assertNotNull(printer);
        assertTrue(printer.hasTextMode); // PJL
        Vector personalities = database.getPersonalities(printer);
        assertEquals(1, personalities.size());
        assertEquals(19, ((FontEntry2) personalities.get(0)).getCode()); // PCLXL, which a driver prints

        // an unknown device id falls back to the driver name
        PrinterInfo2 byName = database.lookupPrinter("HP LaserJet 5", "unknown0000");
        assertEquals(printer.languageId, byName.languageId);
        assertNull(database.lookupPrinter("No Such Printer", null));

        Vector papers = database.getPaperSizes(printer);
        ColorEntry a4 = null;
        for (Object paper : papers) {
            if (((ColorEntry) paper).code == 9) {
                a4 = (ColorEntry) paper;
            }
        }
        assertEquals(210.0, a4.size.getWidthAt(2), 1e-9);
        assertEquals(297.0, a4.size.getHeightAt(2), 1e-9);
        Resolution best = (Resolution) database.getResolutions(printer).lastElement();
        assertEquals(600, best.width);
        database.closeDatabase();
    }
}
