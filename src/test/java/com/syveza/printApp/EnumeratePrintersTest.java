// Another app's ENUMERATE request: the manifest gives the action to PrinterManager, which shows no
// screen and returns the app's menu entries (actions, the activity that takes them, titles and
// whether each is enabled); manage printers is enabled only once a printer is saved.
package com.syveza.printApp;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import com.syveza.motoprint.mobile.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import unnamed.HostEntry;
import unnamed.PrintServiceIdentifiers;

@RunWith(RobolectricTestRunner.class)
public class EnumeratePrintersTest {
    /** Sends the ENUMERATE intent as another app does and gives PrinterManager's result. */
    private static Intent enumerate(PrintApp app) {
        Intent sent = new Intent("com.syveza.motoprint.mobile.action.ENUMERATE");
        String handler = app.getPackageManager().resolveActivity(sent, 0).activityInfo.name;
        assertEquals(PrinterManager.class.getName(), handler);
        Activity manager = Robolectric.buildActivity(PrinterManager.class, sent.setClassName(app, handler)).setup().get();
        ShadowActivity shadow = shadowOf(manager);
        assertTrue(manager.isFinishing());
        assertEquals(null, shadow.getNextStartedActivity());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        return shadow.getResultIntent();
    }

    @Test
    public void enumerateReturnsTheMenuWithManagePrintersOnceAPrinterIsSaved() throws Exception {
        PrintApp app = (PrintApp) RuntimeEnvironment.getApplication();
        assertArrayEquals(new boolean[] {false, true, true, true},
                enumerate(app).getBooleanArrayExtra(app.getString(R.string.extra_enable_array)));
        app.getDocument().addPrinter(PrintServiceIdentifiers.attributesOf(new HostEntry("Office", "127.0.0.1"), "Office"));
        Intent menu = enumerate(app);
        assertArrayEquals(new boolean[] {true, true, true, true}, menu.getBooleanArrayExtra(app.getString(R.string.extra_enable_array)));
        assertEquals(asList(app.getString(R.string.manage_printers_intent), app.getString(R.string.print_status_intent),
                app.getString(R.string.add_printers_intent), app.getString(R.string.about_intent)),
                menu.getStringArrayListExtra(app.getString(R.string.extra_action_array)));
        String settings = SettingsMenu.class.getName();
        assertEquals(asList(settings, settings, settings, settings),
                menu.getStringArrayListExtra(app.getString(R.string.extra_activity_array)));
        assertEquals(asList(app.getString(R.string.manage_printers), app.getString(R.string.print_status),
                app.getString(R.string.add_printers), app.getString(R.string.about)),
                menu.getStringArrayListExtra(app.getString(R.string.extra_title1_array)));
    }
}
