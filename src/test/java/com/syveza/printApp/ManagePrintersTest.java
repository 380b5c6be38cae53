// Managing the saved printers: the manifest's MANAGE_PRINTERS action starts SettingsMenu, which
// opens MainFrag on ManagePrintersFragment; its context menu renames a printer, removes one,
// shows its details (PrinterDetailFragment) or prints the test page (through the EMF driver, for a
// printer of unknown type), and the screen's pause saves the favourites file.
package com.syveza.printApp;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.ListFragment;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import com.syveza.motoprint.mobile.R;
import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import unnamed.ConfigPaths;
import unnamed.HostEntry;
import unnamed.ItemStore;
import unnamed.ManagePrintersFragment;
import unnamed.PrintServiceIdentifiers;
import unnamed.Printer;
import unnamed.PrinterDetailFragment;
import unnamed.RemovePrinterDialogFragment;
import unnamed.RenamePrinterDialog;

@RunWith(RobolectricTestRunner.class)
public class ManagePrintersTest {
    private ActivityController<MainFrag> screen;
    private PrintApp app;

    @After
    public void close() {
        if (screen != null) {
            screen.stop().destroy();
        }
        new File(ConfigPaths.FILENAME).delete();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Saves the printers Office (127.0.0.1) and Lab (127.0.0.2) and opens manage printers. */
    private ListFragment open() throws Exception {
        app = (PrintApp) PrinterSearchTest.network();
        ItemStore favourites = app.getDocument();
        favourites.addPrinter(PrintServiceIdentifiers.attributesOf(new HostEntry("Office", "127.0.0.1"), app.getNetworkId()));
        favourites.addPrinter(PrintServiceIdentifiers.attributesOf(new HostEntry("Lab", "127.0.0.2"), app.getNetworkId()));
        Intent action = new Intent(app.getString(R.string.manage_printers_intent));
        assertEquals(SettingsMenu.class.getName(), app.getPackageManager().resolveActivity(action, 0).activityInfo.name);
        SettingsMenu settings = Robolectric.buildActivity(SettingsMenu.class, action).setup().get();
        screen = Robolectric.buildActivity(MainFrag.class, shadowOf(settings).getNextStartedActivity()).setup();
        ListFragment list = (ListFragment) screen.get().getSupportFragmentManager().findFragmentById(R.id.details_frag);
        assertEquals(ManagePrintersFragment.class, list.getClass());
        long end = System.currentTimeMillis() + 10000;
        while (list.getListAdapter().getCount() < 2 && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            idle();
        }
        return list;
    }

    private static List<String> names(ListAdapter rows) {
        List<String> names = new ArrayList<String>();
        for (int i = 0; i < rows.getCount(); i++) {
            names.add(((Printer) rows.getItem(i)).getFormatting().getShortName());
        }
        return names;
    }

    /** Long-presses the printer's row and picks the menu item of that title. */
    private void choose(ListFragment list, String printer, int title) {
        ListView rows = list.getListView();
        rows.showContextMenuForChild(rows.getChildAt(names(list.getListAdapter()).indexOf(printer)));
        AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView items = menu.getListView();
        for (int i = 0; i < items.getCount(); i++) {
            if (((MenuItem) items.getItemAtPosition(i)).getTitle().equals(app.getString(title))) {
                shadowOf(menu).clickOnItem(i);
            }
        }
        idle();
    }

    private AlertDialog dialog(String tag) {
        return (AlertDialog) ((DialogFragment) screen.get().getSupportFragmentManager().findFragmentByTag(tag)).getDialog();
    }

    @Test
    public void renameAndRemoveAreListedAndSaved() throws Exception {
        ListFragment list = open();
        choose(list, "Office", R.string.rename_printer_menu);
        AlertDialog rename = dialog(RenamePrinterDialog.TAG);
        ((EditText) rename.findViewById(R.id.printer_name)).setText("Front desk");
        rename.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        choose(list, "Lab", R.string.remove_printer);
        dialog(RemovePrinterDialogFragment.TAG).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(asList("Front desk"), names(list.getListAdapter()));
        screen.pause();
        PrinterSearchTest.assertSaved(app, "Front desk");
    }

    @Test
    public void detailsShowNameAndAddress() throws Exception {
        ListFragment list = open();
        choose(list, "Lab", R.string.printer_detail);
        ListFragment details = (ListFragment) screen.get().getSupportFragmentManager().findFragmentById(R.id.details_frag);
        assertEquals(PrinterDetailFragment.class, details.getClass());
        View name = details.getListAdapter().getView(0, null, details.getListView());
        assertEquals("Lab", ((TextView) name.findViewById(R.id.name)).getText().toString());
        assertEquals("127.0.0.2", ((TextView) name.findViewById(R.id.address)).getText().toString());
    }

    /**
     * The characters of the text records (EMR_EXTTEXTOUTW) of each page (EMRI_METAFILE_DATA) of an EMF
     * spool file; each page's fonts (EMR_EXTCREATEFONTINDIRECTW) have a height, and its last record is EMR_EOF.
     */
    private static String emfText(String spool) {
        ByteBuffer b = ByteBuffer.wrap(spool.getBytes(StandardCharsets.ISO_8859_1)).order(ByteOrder.LITTLE_ENDIAN);
        StringBuilder text = new StringBuilder();
        for (int at = b.getInt(4); at + 8 <= b.limit(); at += 8 + b.getInt(at + 4)) {
            int type = 14;
            for (int r = at + 8; b.getInt(at) == 12 && r < at + 8 + b.getInt(at + 4); r += b.getInt(r + 4)) {
                type = b.getInt(r);
                assertTrue("font height", type != 82 || b.getInt(r + 12) < 0);
                for (int i = 0; type == 84 && i < b.getInt(r + 44); i++) {
                    text.append(b.getChar(r + b.getInt(r + 48) + 2 * i));
                }
            }
            assertEquals(14, type);
        }
        return text.toString();
    }

    @Test
    public void printTestPageSendsTheTestPageThroughTheEmfDriver() throws Exception {
        RawPortPrinter.office(0); // the phone's font in .FontCache and the drivers started
        RawPortPrinter printer = new RawPortPrinter(false);
        try {
            // the test page goes to a printer of unknown type (driver type 0): the EMF driver
            choose(open(), "Office", R.string.print_test_page);
            String sent = printer.awaitJob();
            assertNotNull("nothing reached the printer", sent);
            // the page's text is drawn in the font that the EMF driver found in .FontCache
            assertTrue(sent.contains(new String("Noto Serif".getBytes("UTF-16LE"), "ISO-8859-1")));
            String text = emfText(sent);
            assertTrue(text, text.startsWith("Printer test pagePrinter: Office"));
            assertTrue(text, text.contains("Address: 127.0.0.1"));
            assertTrue(text, text.endsWith("If you can read this page, the printer works with MotoPrint."));
        } finally {
            printer.close();
        }
    }
}
