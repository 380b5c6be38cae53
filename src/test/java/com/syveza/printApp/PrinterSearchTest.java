// Finding a printer and adding it: MainFrag's add-printers intent runs method 1, whose Host list
// starts its Searcher (PeerDiscovery, DiscoveryThread, SnmpDiscoverer's GET to the network's
// broadcast address, here 127.0.0.1, and NamedPrinterTask's SNMP walk for the MAC address) into
// PrinterListAdapter2; a checked row (CheckPrinterDialog, test page) is saved to the favourites file.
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
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.widget.CheckBox;
import android.widget.ListView;
import com.syveza.motoprint.mobile.R;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.math.BigInteger;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.TreeMap;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import unnamed.AddPrintersFragment;
import unnamed.CheckPrinterDialog;
import unnamed.ConfigPaths;
import unnamed.FontCatalog;
import unnamed.Host;
import unnamed.HostEntry;
import unnamed.ItemStore;
import unnamed.LoopbackNetwork;
import unnamed.NetworkFacade;
import unnamed.PrintConfig;
import unnamed.PrintServiceIdentifiers;
import unnamed.Printer;
import unnamed.PrinterRegistry;

@RunWith(RobolectricTestRunner.class)
public class PrinterSearchTest {
    private DatagramSocket agent;

    @After
    public void closeAgent() {
        if (agent != null) {
            agent.close();
        }
    }

    private static byte[] tlv(int tag, byte[]... parts) {
        ByteArrayOutputStream content = new ByteArrayOutputStream();
        for (byte[] p : parts) {
            content.write(p, 0, p.length);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(tag);
        out.write(content.size());
        out.write(content.toByteArray(), 0, content.size());
        return out.toByteArray();
    }

    /** Splits a BER content into its TLVs (short lengths only, as the app's requests have). */
    private static byte[][] items(byte[] b) {
        java.util.List<byte[]> out = new java.util.ArrayList<byte[]>();
        for (int i = 0; i < b.length; i += 2 + (b[i + 1] & 0xFF)) {
            out.add(Arrays.copyOfRange(b, i, i + 2 + (b[i + 1] & 0xFF)));
        }
        return out.toArray(new byte[0][]);
    }

    private static byte[] content(byte[] t) {
        return Arrays.copyOfRange(t, 2, t.length);
    }

    private static String hex(byte[] b) {
        StringBuilder s = new StringBuilder();
        for (byte x : b) {
            s.append(String.format("%02x", x & 0xFF));
        }
        return s.toString();
    }

    /** An SNMP v1 agent on 127.0.0.1:161 holding the objects of a printer (RFC 1213, RFC 2790). */
    private void startAgent() throws Exception {
        final TreeMap<String, byte[]> mib = new TreeMap<String, byte[]>();
        // hrDeviceType.1 = hrDevicePrinter, hrDeviceDescr.1 = "Office Printer"
        mib.put("2b06010201190302010201", tlv(0x06, new byte[] {0x2B, 6, 1, 2, 1, 25, 3, 1, 5}));
        mib.put("2b06010201190302010301", tlv(0x04, "Office Printer".getBytes("ISO-8859-1")));
        // ifType.1 = ethernetCsmacd (6), ifPhysAddress.1 = 00:11:22:33:44:55
        mib.put("2b060102010202010301", new byte[] {2, 1, 6});
        mib.put("2b060102010202010601", tlv(0x04, new byte[] {0, 0x11, 0x22, 0x33, 0x44, 0x55}));
        agent = new DatagramSocket(null);
        agent.setReuseAddress(true);
        agent.bind(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 161));
        Thread t = new Thread() {
            public void run() {
                byte[] buf = new byte[2048];
                try {
                    while (true) {
                        DatagramPacket p = new DatagramPacket(buf, buf.length);
                        agent.receive(p);
                        byte[][] msg = items(content(Arrays.copyOf(p.getData(), p.getLength())));
                        boolean next = (msg[2][0] & 0xFF) == 0xA1;
                        byte[][] pdu = items(content(msg[2]));
                        ByteArrayOutputStream binds = new ByteArrayOutputStream();
                        int error = 0;
                        for (byte[] bind : items(content(pdu[3]))) {
                            String oid = hex(content(items(content(bind))[0]));
                            String key = next ? mib.higherKey(oid) : mib.containsKey(oid) ? oid : null;
                            if (key == null) {
                                error = 2; // noSuchName
                                break;
                            }
                            byte[] b = tlv(0x30, tlv(0x06, new BigInteger(key, 16).toByteArray()), mib.get(key));
                            binds.write(b, 0, b.length);
                        }
                        byte[] response = tlv(0x30, msg[0], msg[1], tlv(0xA2, pdu[0],
                                new byte[] {2, 1, (byte) error}, new byte[] {2, 1, (byte) (error == 0 ? 0 : 1)},
                                error == 0 ? tlv(0x30, binds.toByteArray()) : pdu[3]));
                        agent.send(new DatagramPacket(response, response.length, p.getSocketAddress()));
                    }
                } catch (Exception closed) {
                    // closed at the end of the test
                }
            }
        };
        t.setDaemon(true);
        t.start();
    }

    private ActivityController<MainFrag> screen;

    /** The phone's wifi on 127.0.0.1 and the settings file that names SNMP as the one search. */
    private static Context network() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        FileWriter cfg = new FileWriter(ConfigPaths.FILENAME);
        cfg.write("Discovery: SNMP\n");
        cfg.close();
        FontCatalog.setBackend(new PrintConfig());
        NetworkFacade.setDelegate(new LoopbackNetwork(new String[0], new String[0]));
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        PrintAppBase.getNetworkStatus((PrintAppBase) app).refreshConnectivity();
        return app;
    }

    /** Opens the find-printers screen and waits for the search to list a printer. */
    private Host search(Context app) throws Exception {
        startAgent();
        Intent intent = AddPrintersFragment.createAddPrintersIntent(app)
                .putExtra("com.syveza.extra.add_printer_method", 1);
        screen = Robolectric.buildActivity(MainFrag.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        Host list = (Host) screen.get().getSupportFragmentManager().findFragmentById(R.id.details_frag);
        long end = System.currentTimeMillis() + 20000;
        while (list.getListAdapter().getCount() == 0 && System.currentTimeMillis() < end) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, list.getListAdapter().getCount());
        return list;
    }

    /** Clicks the printer's row, as the user does to check or uncheck it. */
    private static void clickRow(Host list) {
        ListView rows = list.getListView();
        rows.performItemClick(list.getListAdapter().getView(0, null, rows), 0, 0);
    }

    /** Pauses the screen, which saves the favourites, and gives the count in the saved file. */
    private int pauseAndReadSaved(Context app) throws Exception {
        File saved = app.getFileStreamPath(app.getString(R.string.favourite_printers_file));
        long before = saved.lastModified();
        screen.pause();
        shadowOf(Looper.getMainLooper()).idle();
        long end = System.currentTimeMillis() + 10000;
        while (saved.lastModified() == before && System.currentTimeMillis() < end) {
            Thread.sleep(100);
        }
        Thread.sleep(200);
        return new PrinterRegistry().readCount(new FileInputStream(saved));
    }

    @Test
    public void printerAnsweringSnmpIsListedAndSaved() throws Exception {
        Context app = network();
        Host list = search(app);
        Printer found = (Printer) list.getListAdapter().getItem(0);
        assertEquals("Office Printer", found.getFormatting().getShortName());
        assertEquals("127.0.0.1", found.getFormatting().getLabel());

        // Adding it: the check asks whether the printer printed, "yes" starts the test page,
        // whose result marks it, and the screen's pause saves the favourites.
        clickRow(list);
        DialogFragment confirm = null;
        long end = System.currentTimeMillis() + 20000;
        while (confirm == null && System.currentTimeMillis() < end) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            confirm = (DialogFragment) screen.get().getSupportFragmentManager().findFragmentByTag(CheckPrinterDialog.TAG);
        }
        assertNotNull(confirm);
        ((AlertDialog) confirm.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent testPage = shadowOf(screen.get()).getNextStartedActivity();
        assertEquals(PrintTestPage.class.getName(), testPage.getComponent().getClassName());
        shadowOf(screen.get()).receiveResult(testPage, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, pauseAndReadSaved(app));
        ItemStore favourites = ((PrintApp) app).getDocument();
        assertEquals(1, favourites.getSize());
        assertEquals("Office Printer", favourites.getPrinter(0).getFormatting().getShortName());
    }

    @Test
    public void savedPrinterFoundAgainIsCheckedAndUncheckingRemovesIt() throws Exception {
        Context app = network();
        ItemStore favourites = ((PrintApp) app).getDocument();
        // Saved as the search saves it: named by the network it was found on.
        favourites.addPrinter(PrintServiceIdentifiers.attributesOf(new HostEntry("Office Printer", "127.0.0.1"),
                ((PrintApp) app).getNetworkId()));
        Host list = search(app);
        ListView rows = list.getListView();
        CheckBox box = (CheckBox) list.getListAdapter().getView(0, null, rows).findViewById(R.id.FavouritesCheck);
        assertTrue(box.isChecked());

        clickRow(list);
        assertEquals(0, pauseAndReadSaved(app));
        assertEquals(0, favourites.getSize());
    }

    @After
    public void closeScreen() {
        if (screen != null) {
            screen.stop().destroy();
        }
    }
}
