// Adding a printer by its address: MainFrag's add-printers intent runs method 4, ManualAddFragment,
// whose button starts PrinterLookupTask (the SNMP walk for the address's MAC address, the printer's
// status) and hands its answer to PrintHandler2: the check (test page) and the favourites, or an
// error dialog.
package com.syveza.printApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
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
import org.robolectric.shadows.ShadowBuild;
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

    /** Opens the screen, types the address 127.0.0.1 and presses its button. */
    private MainFrag add() throws Exception {
        app = PrinterSearchTest.network();
        Intent intent = AddPrintersFragment.createAddPrintersIntent(app)
                .putExtra("com.syveza.extra.add_printer_method", 4);
        screen = Robolectric.buildActivity(MainFrag.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        MainFrag activity = screen.get();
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
        // The test page (on a Motorola handset, with the print engine's fonts) prints on the printer's
        // raw port, upright, naming the printer by its address.
        RawPortPrinter port = new RawPortPrinter(false);
        try {
            ShadowBuild.setManufacturer("motorola");
            RawPortPrinter.office(1);
            Robolectric.buildActivity(PrintTestPage.class, testPage).setup();
            for (long end = System.currentTimeMillis() + 30000; port.jobs.isEmpty() && System.currentTimeMillis() < end; ) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idle();
            }
            String page = port.awaitJob();
            // twentieths of a point, y down from the top of the Letter sheet; a landscape page turns this matrix
            assertTrue(page.contains("/PageSize [612 792]") && page.contains("initmatrix [0.05 0.0 0.0 -0.05 0.0 792.0] concat"));
            assertTrue(RawPortPrinter.text(page), RawPortPrinter.text(page).contains("Address: 127.0.0.1"));
        } finally {
            port.close();
        }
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
}
