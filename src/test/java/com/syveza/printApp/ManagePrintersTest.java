// Managing the saved printers: the manifest's MANAGE_PRINTERS action starts SettingsMenu, which
// opens MainFrag on ManagePrintersFragment; its context menu renames a printer, removes one or
// shows its details (PrinterDetailFragment), and the screen's pause saves the favourites file.
package com.syveza.printApp;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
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
}
