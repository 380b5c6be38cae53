// Printing from another app: its print intent resolves to PrinterManager (the manifest's filter),
// which starts the printer choice (DialogWrapperActivity, FavouritesDialogFragment); the saved
// printer's row opens the print options (PrintSetupDialog), whose Print button queues the job for
// the printer on 127.0.0.1:9100 and closes the choice.
package com.syveza.printApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import com.syveza.motoprint.mobile.R;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PrintFromAppTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** Idles the main looper until the view shows, enabled, on the activity; gives it. */
    private static View await(android.app.Activity activity, int id) throws Exception {
        View view = null;
        for (int i = 0; i < 300 && (view == null || !view.isShown() || !view.isEnabled()); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            view = activity.findViewById(id);
        }
        assertNotNull(view);
        return view;
    }

    @Test
    public void printIntentOfAnotherAppReachesTheChosenPrinter() throws Exception {
        RawPortPrinter printer = new RawPortPrinter(false);
        try {
            PrintApp app = (PrintApp) RuntimeEnvironment.getApplication();
            app.getDocument().addPrinter(RawPortPrinter.office(8));
            Intent sent = RawPortPrinter.intent(RasterJobFile.write(folder.newFile("page.rasb"), 80, 2, 20), RasterJobFile.TYPE);
            ResolveInfo handler = app.getPackageManager().resolveActivity(sent, 0);
            assertEquals(PrinterManager.class.getName(), handler.activityInfo.name);
            PrinterManager manager = Robolectric.buildActivity(PrinterManager.class,
                    new Intent(sent).setClassName(app, handler.activityInfo.name)).setup().get();
            Intent choice = shadowOf(manager).getNextStartedActivityForResult().intent;
            DialogWrapperActivity dialog = Robolectric.buildActivity(DialogWrapperActivity.class, choice).setup().get();
            ListView rows = (ListView) await(dialog, R.id.favs_list);
            rows.performItemClick(rows.getAdapter().getView(0, null, rows), 0, 0);
            View print = await(dialog, R.id.print_button);
            assertEquals("Print: page.rasb", dialog.getTitle().toString());
            assertEquals("Office", ((TextView) dialog.findViewById(R.id.printer_name)).getText().toString());
            print.performClick();
            assertNotNull("nothing reached the printer", printer.awaitJob());
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue("the printer choice stays open", dialog.isFinishing());
        } finally {
            printer.close();
        }
    }
}
