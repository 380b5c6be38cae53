// Finding a printer and adding it: MainFrag's add-printers intent runs method 1, whose Host list
// starts its Searcher (PeerDiscovery, DiscoveryThread, SnmpDiscoverer's GET to the network's
// broadcast address, here 127.0.0.1, and NamedPrinterTask's SNMP walk for the MAC address) into
// PrinterListAdapter2; a checked row (CheckPrinterDialog, test page) is saved to the favourites file.
// WsDiscoveryClient sends its Probe from the phone's address, 127.0.0.1, so the multicast stays on
// lo, where the test's printer has joined the group and answers with a ProbeMatch.
package com.syveza.printApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.SnmpBer.content;
import static unnamed.SnmpBer.items;
import static unnamed.SnmpBer.tlv;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.widget.CheckBox;
import android.widget.ListView;
import com.syveza.motoprint.mobile.R;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.math.BigInteger;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.MulticastSocket;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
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
import unnamed.SnmpBer;

@RunWith(RobolectricTestRunner.class)
public class PrinterSearchTest {
    private final List<DatagramSocket> udpPrinters = new ArrayList<DatagramSocket>();

    @After
    public void closeAgent() {
        for (DatagramSocket s : udpPrinters) {
            s.close();
        }
        new File(ConfigPaths.FILENAME).delete();
    }

    private static String hex(byte[] b) {
        StringBuilder s = new StringBuilder();
        for (byte x : b) {
            s.append(String.format("%02x", x & 0xFF));
        }
        return s.toString();
    }

    /** An SNMP v1 agent on 127.0.0.1:161 holding the objects of a printer (RFC 1213, RFC 2790). */
    void startAgent() throws Exception {
        final TreeMap<String, byte[]> mib = new TreeMap<String, byte[]>();
        // hrDeviceType.1 = hrDevicePrinter, hrDeviceDescr.1 = "Office Printer"
        mib.put("2b06010201190302010201", tlv(0x06, new byte[] {0x2B, 6, 1, 2, 1, 25, 3, 1, 5}));
        mib.put("2b06010201190302010301", tlv(0x04, "Office Printer".getBytes("ISO-8859-1")));
        // ifType.1 = ethernetCsmacd (6), ifPhysAddress.1 = 00:11:22:33:44:55
        mib.put("2b060102010202010301", new byte[] {2, 1, 6});
        mib.put("2b060102010202010601", tlv(0x04, new byte[] {0, 0x11, 0x22, 0x33, 0x44, 0x55}));
        udpPrinter(161, null, request -> {
            byte[][] msg = items(content(request));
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
            return SnmpBer.response(msg, error, error == 0 ? tlv(0x30, binds.toByteArray()) : pdu[3]);
        });
    }

    /** Answers a request to a UDP printer: the answer's bytes, or null for none. */
    public interface Answer {
        byte[] to(byte[] request) throws Exception;
    }

    /**
     * A printer's UDP port on this machine: bound on 127.0.0.1, or with a group on every address, the group
     * joined on lo; its thread answers each datagram until closeAgent, the tests' @After, closes it.
     */
    public void udpPrinter(int port, String group, final Answer answer) throws Exception {
        final MulticastSocket s = new MulticastSocket(null);
        udpPrinters.add(s);
        s.setReuseAddress(true);
        InetAddress lo = InetAddress.getByName("127.0.0.1");
        s.bind(group == null ? new InetSocketAddress(lo, port) : new InetSocketAddress(port));
        if (group != null) {
            s.joinGroup(new InetSocketAddress(group, 0), NetworkInterface.getByInetAddress(lo));
        }
        Thread t = new Thread() {
            public void run() {
                byte[] buf = new byte[4096];
                try {
                    while (true) {
                        DatagramPacket p = new DatagramPacket(buf, buf.length);
                        s.receive(p);
                        byte[] b = answer.to(Arrays.copyOf(buf, p.getLength()));
                        if (b != null) {
                            s.send(new DatagramPacket(b, b.length, p.getSocketAddress()));
                        }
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
    static Context network() throws Exception {
        return network("SNMP", true);
    }

    /** multicast: whether the phone gets the multicast lock (and so listens to the groups). */
    public static Context network(String discovery, final boolean multicast) throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        RawPortPrinter.mountStorage();
        FileWriter cfg = new FileWriter(ConfigPaths.FILENAME);
        cfg.write("Discovery: " + discovery + "\n");
        cfg.close();
        FontCatalog.setBackend(new PrintConfig());
        NetworkFacade.setDelegate(new LoopbackNetwork(new String[0], new String[0]) {
            public boolean lockMulticast() {
                return multicast;
            }
        });
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        PrintAppBase.getNetworkStatus((PrintAppBase) app).refreshConnectivity();
        return app;
    }

    /** Opens the find-printers screen and waits for the search to list a printer. */
    public Host search(Context app) throws Exception {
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

    /**
     * Waits (10 s at most) for the favourites file, which the app saves on a thread of its own, to
     * name the printers given, in that order, and checks that it does.
     */
    static void assertSaved(Context app, String... printers) throws Exception {
        File saved = app.getFileStreamPath(app.getString(R.string.favourite_printers_file));
        List<String> names = null;
        long end = System.currentTimeMillis() + 10000;
        while (!Arrays.asList(printers).equals(names) && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            names = new ArrayList<String>();
            try {
                PrinterRegistry read = new PrinterRegistry();
                read.startReader(new FileInputStream(saved));
                read.stopReader();
                for (Object p : read.getPrinters()) {
                    names.add(((Printer) p).getFormatting().getShortName());
                }
            } catch (FileNotFoundException between) {
                names = null; // between the save's two renames
            }
        }
        assertEquals(Arrays.asList(printers), names);
    }

    /** Pauses the screen, which saves the favourites. */
    private void pause() {
        screen.pause();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void printerAnsweringSnmpIsListedAndSaved() throws Exception {
        Context app = network();
        Host list = search(app);
        Printer found = (Printer) list.getListAdapter().getItem(0);
        assertEquals("Office Printer", found.getFormatting().getShortName());
        assertEquals("127.0.0.1", found.getFormatting().getLabel());
        check(list);
        pause();
        assertSaved(app, "Office Printer");
        ItemStore favourites = ((PrintApp) app).getDocument();
        assertEquals(1, favourites.getSize());
        assertEquals("Office Printer", favourites.getPrinter(0).getFormatting().getShortName());
    }

    /**
     * Adds the listed printer: the check asks whether the printer printed, "yes" starts the test
     * page, whose result marks it.
     */
    private void check(Host list) throws Exception {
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
        pause();
        assertSaved(app);
        assertEquals(0, favourites.getSize());
    }

    /**
     * A WS-Discovery printer on the loopback network, where the phone's probe to the group goes as
     * it is sent from 127.0.0.1; it answers a Probe with a ProbeMatch for a print device.
     */
    private void startWsdPrinter(final List<String> probes) throws Exception {
        udpPrinter(3702, "239.255.255.250", request -> {
            String probe = new String(request, "UTF-8");
            probes.add(probe);
            Matcher id = Pattern.compile("MessageID>([^<]*)<").matcher(probe);
            if (!probe.contains("discovery/Probe<") || !id.find()) {
                return null;
            }
            return ("<s:Envelope xmlns:s=\"http://www.w3.org/2003/05/soap-envelope\" "
                    + "xmlns:a=\"http://schemas.xmlsoap.org/ws/2004/08/addressing\" "
                    + "xmlns:d=\"http://schemas.xmlsoap.org/ws/2005/04/discovery\">"
                    + "<s:Header><a:RelatesTo> " + id.group(1) + " </a:RelatesTo></s:Header>"
                    + "<s:Body><d:ProbeMatches><d:ProbeMatch><a:EndpointReference/>"
                    + "<d:Types xmlns:p=\"http://schemas.microsoft.com/windows/2006/08/wdp/print\">"
                    + "p:PrintDeviceType</d:Types></d:ProbeMatch></d:ProbeMatches></s:Body>"
                    + "</s:Envelope>").getBytes("UTF-8");
        });
    }

    @Test
    public void printerAnsweringWsDiscoveryProbeIsListed() throws Exception {
        // No multicast lock: the Hello listener would join the group on the machine's own network.
        Context app = network("WSD", false);
        List<String> probes = new java.util.concurrent.CopyOnWriteArrayList<String>();
        startWsdPrinter(probes);
        Host list = search(app);
        String probe = probes.stream().filter(p -> p.contains("Probe")).findFirst().orElse(probes.toString());
        assertTrue(probe, probe.contains("<wsd:Probe><wsd:Types>wsdp:Device</wsd:Types>"));
        Printer found = (Printer) list.getListAdapter().getItem(0);
        assertEquals("127.0.0.1", found.getFormatting().getLabel());
        // A ProbeMatch names no printer: it is named by its address.
        assertEquals("127.0.0.1", found.getFormatting().getShortName());
    }

    @After
    public void closeScreen() {
        if (screen != null) {
            screen.stop().destroy();
        }
    }
}
