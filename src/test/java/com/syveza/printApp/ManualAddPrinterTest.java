// Adding a printer by its address: MainFrag's add-printers intent runs method 4, ManualAddFragment,
// whose button starts PrinterLookupTask (the SNMP walk for the address's MAC address, the printer's
// status) and hands its answer to PrintHandler2: the check (test page) and the favourites, or an
// error dialog. With wifi off the screen shows its no-network text instead of the address.
package com.syveza.printApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.ListFragment;
import android.widget.EditText;
import android.widget.TextView;
import com.syveza.motoprint.mobile.R;
import java.io.File;
import java.io.FileInputStream;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;
import unnamed.AddPrintersFragment;
import unnamed.CheckPrinterDialog;
import unnamed.ErrorDialogFragment;
import unnamed.HostEntry;
import unnamed.ManagePrintersFragment;
import unnamed.PrintServiceIdentifiers;
import unnamed.Printer;
import unnamed.PrinterRegistry;

@RunWith(RobolectricTestRunner.class)
public class ManualAddPrinterTest {
    private final PrinterSearchTest agent = new PrinterSearchTest();
    private ActivityController<MainFrag> screen;
    private Context app;

    @After
    public void close() throws Exception {
        agent.closeAgent();
        if (screen != null) {
            screen.stop().destroy();
        }
    }

    private MainFrag open() {
        Intent intent = AddPrintersFragment.createAddPrintersIntent(app)
                .putExtra("com.syveza.extra.add_printer_method", 4);
        screen = Robolectric.buildActivity(MainFrag.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return screen.get();
    }

    /** Opens the screen, types the address 127.0.0.1 and presses its button. */
    private MainFrag add() throws Exception {
        app = PrinterSearchTest.network();
        MainFrag activity = open();
        ((EditText) activity.findViewById(R.id.printer_address)).setText("127.0.0.1");
        activity.findViewById(R.id.save_button).performClick();
        return activity;
    }

    private static DialogFragment await(MainFrag activity, String tag) throws Exception {
        DialogFragment dialog = null;
        long end = System.currentTimeMillis() + 20000;
        while (dialog == null && System.currentTimeMillis() < end) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        }
        assertNotNull(tag, dialog);
        return dialog;
    }

    private static String message(DialogFragment dialog) {
        return ((TextView) dialog.getDialog().findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void printerAtAddressIsCheckedAndSaved() throws Exception {
        agent.startAgent();
        MainFrag activity = add();
        DialogFragment confirm = await(activity, CheckPrinterDialog.TAG);
        ((AlertDialog) confirm.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent testPage = shadowOf(activity).getNextStartedActivity();
        assertEquals(PrintTestPage.class.getName(), testPage.getComponent().getClassName());
        // The test page gives its intent back, which names the printer.
        shadowOf(activity).receiveResult(testPage, Activity.RESULT_OK, testPage);
        shadowOf(Looper.getMainLooper()).idle();
        File saved = app.getFileStreamPath(app.getString(R.string.favourite_printers_file));
        assertEquals(1, new PrinterRegistry().readCount(new FileInputStream(saved)));
        // The screen goes back to the saved printers, which list it, named by its address.
        ListFragment printers = (ListFragment) activity.getSupportFragmentManager().findFragmentById(R.id.details_frag);
        assertEquals(ManagePrintersFragment.class, printers.getClass());
        assertEquals(1, printers.getListAdapter().getCount());
        assertEquals("127.0.0.1", ((Printer) printers.getListAdapter().getItem(0)).getFormatting().getShortName());
    }

    @Test
    public void addressWithoutPrinterOrOfSavedPrinterShowsError() throws Exception {
        MainFrag activity = add();
        DialogFragment error = await(activity, ErrorDialogFragment.TAG);
        assertEquals(app.getString(R.string.printer_not_found), message(error));
        error.dismiss();
        shadowOf(Looper.getMainLooper()).idle();

        // A printer that is saved already is not added again.
        agent.startAgent();
        Printer saved = PrintServiceIdentifiers.attributesOf(new HostEntry("Office", "127.0.0.1"),
                ((PrintApp) app).getNetworkId());
        ((PrintApp) app).getDocument().addPrinter(saved);
        activity.findViewById(R.id.save_button).performClick();
        error = await(activity, ErrorDialogFragment.TAG);
        assertEquals(app.getString(R.string.printer_already_favourite, saved.toString()), message(error));
    }

    @Test
    public void withWifiOffTheScreenShowsItsNoNetworkTextAndOnlyControlsThatWork() throws Exception {
        app = PrinterSearchTest.network();
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setNetworkInfo(ConnectivityManager.TYPE_WIFI,
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        PrintAppBase.getNetworkStatus((PrintAppBase) app).refreshConnectivity();
        MainFrag activity = open();
        assertTrue(activity.findViewById(R.id.no_network).isShown());
        assertFalse(activity.findViewById(R.id.printer_address).isShown());
        assertFalse(activity.findViewById(R.id.save_button).isEnabled());
        assertTrue(activity.findViewById(R.id.help_button).isShown());
        // the bar's Add and Cancel belong to no handler of this screen
        assertFalse(activity.findViewById(R.id.add_button).isShown());
        assertFalse(activity.findViewById(R.id.cancel_button).isShown());
    }
}
