// The app remembers the driver type that a printer was last printed with (PrintAppBase puts a
// record and saves the store): the records written to the private file are what the next start
// reads back.
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TestedPrintersFileTest {
    @Test
    public void savedRecordsAreReadBackByTheNextStore() {
        Application app = RuntimeEnvironment.getApplication();
        TestedPrintersFile history = new TestedPrintersFile(app, "tested.dat");
        history.putRecord("office-laser", 3, 1797600000000L);
        history.putRecord("photo", 7, 42L);
        history.save();

        TestedPrintersFile next = new TestedPrintersFile(app, "tested.dat");
        assertEquals(3, next.getInt("office-laser"));
        assertEquals(0, next.getInt("unknown"));
        // getBoolean takes the entry out
        assertTrue(next.getBoolean("photo"));
        assertFalse(next.getBoolean("photo"));
    }
}
