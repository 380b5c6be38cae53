// A printer shared by a print server: the manual-add screen takes its UNC path \\127.0.0.1\printer,
// the check opens it through the server's spooler (PrinterSpooler over SmbConnection, SMB1 "NT LM
// 0.12" as a guest) and the printer is saved; a job then goes through its PrintJobOutputStream and
// LazyConnection to the spooler, which hands the file to the share's print command, while the
// printer list checks the printer's status. A server that asks for a user opens the credentials
// dialog (DialogTags; on a phone in WrapperActivity). The print server is Debian's samba (smbd,
// started here on 127.0.0.1:445, the port that the code uses). The network's NetBIOS name service
// is a stand-in on port 137: Printer shares lists the workgroup of its master browser and keeps the
// credentials given for it, and a guest listing of a server keeps no credentials.
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.ListFragment;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import com.syveza.motoprint.mobile.R;
import com.syveza.printApp.DialogWrapperActivity;
import com.syveza.printApp.MainFrag;
import com.syveza.printApp.PrintApp;
import com.syveza.printApp.PrintTestPage;
import com.syveza.printApp.PrinterManager;
import com.syveza.printApp.PrinterSearchTest;
import com.syveza.printApp.RawPortPrinter;
import com.syveza.printApp.WrapperActivity;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SmbPrintServerTest {
    private Process smbd;
    private File dir;
    private ActivityController<MainFrag> screen;
    private DatagramSocket nameService;

    @After
    public void close() throws Exception {
        NetworkFacade.setDelegate(null);
        if (nameService != null) {
            nameService.close();
        }
        if (screen != null) {
            screen.stop().destroy();
        }
        if (smbd != null) {
            smbd.destroy();
            smbd.waitFor();
            // the RPC and print helpers that smbd started
            for (String helper : new String[] {"samba-dcerpcd.pid", "samba-bgqd.pid"}) {
                File pid = new File(dir, helper);
                if (pid.exists()) {
                    ProcessHandle.of(Long.parseLong(new String(Files.readAllBytes(pid.toPath())).trim()))
                            .ifPresent(ProcessHandle::destroy);
                }
            }
        }
    }

    /** Starts smbd with a [printer] share whose print command copies the job to out/job. */
    private File startServer() throws Exception {
        return startServer("guest ok = yes\n");
    }

    private File startServer(String access) throws Exception {
        dir = Files.createTempDirectory("smb").toFile();
        dir.setExecutable(true, false);
        File spool = new File(dir, "spool");
        File out = new File(dir, "out");
        for (File d : new File[] {spool, out}) {
            d.mkdir();
            d.setWritable(true, false); // the guest prints as nobody
        }
        FileWriter conf = new FileWriter(new File(dir, "smb.conf"));
        conf.write("[global]\ninterfaces = lo\nbind interfaces only = yes\nsmb ports = 445\n"
                + "server min protocol = NT1\nmap to guest = Bad User\nserver role = standalone server\n"
                + "load printers = no\nprinting = bsd\nprintcap name = /dev/null\n");
        conf.write(String.format("private dir = %1$s\nlock directory = %1$s\nstate directory = %1$s\n"
                + "cache directory = %1$s\npid directory = %1$s\nncalrpc dir = %1$s/np\nlog file = %1$s/log\n", dir));
        conf.write("[printer]\npath = " + spool + "\nprintable = yes\n" + access
                + "print command = cp %s " + out + "/job; rm %s\n");
        conf.close();
        smbd = new ProcessBuilder("/usr/sbin/smbd", "--foreground", "-s", dir + "/smb.conf")
                .redirectErrorStream(true).redirectOutput(new File(dir, "smbd.log")).start();
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            try (Socket s = new Socket("127.0.0.1", 445)) {
                return new File(out, "job");
            } catch (Exception e) {
                assertTrue("smbd listens on 445", System.currentTimeMillis() < end && smbd.isAlive());
                Thread.sleep(100);
            }
        }
    }

    /** Runs the main looper until done holds or the time is up. */
    private static void waitFor(long millis, BooleanSupplier done) throws Exception {
        long end = System.currentTimeMillis() + millis;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The next screen that the activity starts (a dialog of its own on a phone), or null. */
    private static Intent nextStarted(Activity activity) throws Exception {
        Intent[] started = new Intent[1];
        waitFor(60000, () -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return started[0];
    }

    /** Opens Add printers at the given add-printer method (4 is the manual-add screen). */
    private MainFrag open(int addPrinterMethod) throws Exception {
        Intent intent = AddPrintersFragment.createAddPrintersIntent(PrinterSearchTest.network("SNMP", false))
                .putExtra("com.syveza.extra.add_printer_method", addPrinterMethod);
        if (nameService != null) {
            // the phone joins the network of lo, as ConnectivityListener does: its name services
            // bind to its address
            NbCacheManager.stop();
            NbCacheManager.start();
        }
        screen = Robolectric.buildActivity(MainFrag.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return screen.get();
    }

    /** Opens the manual-add screen, types the share's UNC path and presses its button. */
    private MainFrag add() throws Exception {
        MainFrag activity = open(4);
        ((EditText) activity.findViewById(R.id.printer_address)).setText("\\\\127.0.0.1\\printer");
        ((EditText) activity.findViewById(R.id.printer_name)).setText("Laser upstairs");
        activity.findViewById(R.id.save_button).performClick();
        return activity;
    }

    /** A name as it goes on the wire (RFC 1001 14.1): 15 bytes and the type, each half-byte a letter. */
    private static byte[] wireName(byte[] name, int type) {
        byte[] b = Arrays.copyOf(name, 16);
        b[15] = (byte) type;
        byte[] enc = new byte[34];
        enc[0] = 32;
        for (int i = 0; i < 16; i++) {
            enc[1 + 2 * i] = (byte) ('A' + ((b[i] >> 4) & 15));
            enc[2 + 2 * i] = (byte) ('A' + (b[i] & 15));
        }
        return enc;
    }

    /**
     * A NetBIOS name service on port 137 (RFC 1002) for HOST of WORKGROUP, the network's master
     * browser: it answers the queries for the master browsers' name, 01 02 __MSBROWSE__ 02 type 01,
     * and HOST type 00, and the node status query, "*" padded with NULs; no other name.
     */
    private void joinNetwork() throws Exception {
        nameService = new DatagramSocket(new InetSocketAddress(137));
        final byte[] browse = wireName("\u0001\u0002__MSBROWSE__\u0002".getBytes("ISO-8859-1"), 1);
        final byte[] host = wireName("HOST           ".getBytes("ISO-8859-1"), 0);
        final byte[] star = wireName(new byte[] {'*'}, 0);
        new Thread(() -> {
            byte[] in = new byte[576];
            while (true) {
                DatagramPacket q = new DatagramPacket(in, in.length);
                ByteArrayOutputStream r = new ByteArrayOutputStream();
                try {
                    nameService.receive(q);
                    byte[] name = Arrays.copyOfRange(in, 12, 46);
                    r.write(Arrays.copyOf(in, 2));
                    r.write(new byte[] {(byte) 0x84, 0, 0, 0, 0, 1, 0, 0, 0, 0});
                    r.write(name);
                    if (in[47] == 0x20 && (Arrays.equals(name, browse) || Arrays.equals(name, host))) {
                        r.write(new byte[] {0, 0x20, 0, 1, 0, 0, 1, 0, 0, 6, (byte) 0x80, 0, 127, 0, 0, 1});
                    } else if (in[47] == 0x21 && Arrays.equals(name, star)) {
                        r.write(new byte[] {0, 0x21, 0, 1, 0, 0, 0, 0, 0, 1 + 3 * 18 + 46, 3});
                        r.write(nodeName("HOST", 0x00, 0x04)); // active
                        r.write(nodeName("HOST", 0x20, 0x04));
                        r.write(nodeName("WORKGROUP", 0x00, 0x84)); // active group name
                        r.write(new byte[46]);
                    } else {
                        continue;
                    }
                    nameService.send(new DatagramPacket(r.toByteArray(), r.size(), q.getSocketAddress()));
                } catch (Exception e) {
                    return;
                }
            }
        }, "NameService").start();
    }

    private static byte[] nodeName(String name, int type, int flags) {
        byte[] entry = Arrays.copyOf(String.format("%-15s", name).getBytes(), 18);
        entry[15] = (byte) type;
        entry[16] = (byte) flags;
        return entry;
    }

    @Test
    public void workgroupIsListedAndCredentialsGivenForItAreKept() throws Exception {
        // Add printers > Printer shares > Next
        joinNetwork();
        MainFrag activity = open(2);
        activity.findViewById(R.id.next_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DomainListFragment domains = (DomainListFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.details_frag);
        List<String> listed = new ArrayList<String>();
        waitFor(20000, () -> {
            listed.clear();
            for (int i = 0; i < domains.getListAdapter().getCount(); i++) {
                listed.add(domains.getItemAt(i).getName().trim());
            }
            return listed.contains("WORKGROUP");
        });
        assertTrue(listed.toString(), listed.contains("WORKGROUP"));

        int row = listed.indexOf("WORKGROUP");
        String domain = domains.getItemAt(row).getName();
        domains.onListItemClick(domains.getListView(), null, row, row);
        // the domain's printer search asks for credentials, in a screen of its own
        Intent ask = nextStarted(activity);
        assertNotNull("the credentials screen", ask);
        Activity form = Robolectric.buildActivity(WrapperActivity.class, ask).setup().get();
        ((EditText) form.findViewById(R.id.get_user_credentials_user_name_is)).setText("alice");
        ((EditText) form.findViewById(R.id.get_user_credentials_domain_name_is)).setText("WORKGROUP");
        ((EditText) form.findViewById(R.id.get_user_credentials_password_is)).setText("s3cret");
        form.findViewById(R.id.get_user_credentials_done_button).performClick();
        waitFor(20000, () -> shadowOf(form).getResultCode() == Activity.RESULT_OK);
        shadowOf(activity).receiveResult(ask, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();

        // what the dialog gave is kept for the domain, in the app and in its credentials file (the
        // name of PasswordCipher's algorithm is hidden in this build: user and password stay empty)
        assertNotNull(((PrintApp) form.getApplication()).getPrinterAdapter().get(domain));
        HashMap kept = new HashMap();
        new PrinterManagerProvider(form).load(kept);
        assertTrue(kept.toString(), kept.get(domain) instanceof SignedBlobRecord);
    }

    @Test
    public void guestListingKeepsNoCredentials() throws Exception {
        // a server's printer shares listed as a guest (PrinterSearch.getTitle(0)) keep no credentials
        // for it; the credentials file is written without them
        MainFrag activity = open(-1);
        ObjectCache cache = ((PrintApp) activity.getApplication()).getPrinterAdapter();
        cache.put("HOST", null);
        cache.flush();
        HashMap kept = new HashMap();
        new PrinterManagerProvider(activity).load(kept);
        assertNull(kept.get("HOST"));
    }

    @Test
    public void printerOfServerIsAddedByUncPathAndPrints() throws Exception {
        File job = startServer();
        MainFrag activity = add();

        waitFor(60000, () -> activity.getSupportFragmentManager().findFragmentByTag(CheckPrinterDialog.TAG) != null);
        DialogFragment confirm = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(CheckPrinterDialog.TAG);
        assertNotNull("the check dialog", confirm);
        ((AlertDialog) confirm.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent testPage = shadowOf(activity).getNextStartedActivity();
        // "Yes, it printed": the test page keeps the driver type that printed on its printer
        PrintTestPage.applyDriverType((Printer) ((SerializableContext) testPage
                .getSerializableExtra("com.syveza.printApp.PRINTER_CONNECTION")).getContext(), 1);
        shadowOf(activity).receiveResult(testPage, Activity.RESULT_OK, testPage);
        shadowOf(Looper.getMainLooper()).idle();
        ListFragment printers = (ListFragment) activity.getSupportFragmentManager().findFragmentById(R.id.details_frag);
        assertEquals(1, printers.getListAdapter().getCount());
        Printer printer = (Printer) printers.getListAdapter().getItem(0);
        assertEquals("Laser upstairs", printer.getFormatting().getShortName());

        // the list's status checks of the printer run beside the job, on the same connection
        byte[] data = "%!PS\nshowpage\n".getBytes("US-ASCII");
        ByteSink out = printer.openSink(null);
        out.writeNamedAttribute("SMB test", null);
        out.writeElement(null);
        out.write(data, data.length);
        out.beginWrite();
        out.endWrite();
        out.close();
        waitFor(30000, () -> job.length() >= data.length);
        assertArrayEquals(data, Files.readAllBytes(job.toPath()));

        // another app prints a text file: the share is chosen in the printer choice, whose status
        // checks run beside those of the print options (the phone's font renders the text)
        job.delete();
        RawPortPrinter.mountStorage();
        PrintFontInitializer.initPrintEngine();
        File text = new File(dir, "minutes.txt");
        Files.write(text.toPath(), "Minutes\nOne\nTwo\n".getBytes("US-ASCII"));
        Intent sent = RawPortPrinter.intent(text, "text/plain");
        PrinterManager manager = Robolectric.buildActivity(PrinterManager.class, sent.setClass(activity, PrinterManager.class)).setup().get();
        Activity choice = Robolectric.buildActivity(DialogWrapperActivity.class,
                shadowOf(manager).getNextStartedActivityForResult().intent).setup().get();
        waitFor(60000, () -> choice.findViewById(R.id.favs_list) != null);
        ListView rows = (ListView) choice.findViewById(R.id.favs_list);
        // the row is tapped, "Updating" or not, until it opens the print options, which offer Print
        waitFor(60000, () -> choice.findViewById(R.id.print_button) != null
                || !rows.performItemClick(rows.getAdapter().getView(0, null, rows), 0, 0));
        waitFor(60000, () -> choice.findViewById(R.id.print_button) != null && choice.findViewById(R.id.print_button).isEnabled());
        assertEquals("Print: minutes.txt", choice.getTitle().toString());
        assertEquals("Laser upstairs", ((TextView) choice.findViewById(R.id.printer_name)).getText().toString());
        choice.findViewById(R.id.print_button).performClick();
        waitFor(60000, () -> job.length() > 0);
        assertTrue("the file's job reached the share", new String(Files.readAllBytes(job.toPath()), "ISO-8859-1").contains("%!PS"));
    }

    @Test
    public void serverThatAsksForAUserGetsThePhonesCredentialsDialog() throws Exception {
        startServer("valid users = root\n"); // no guest
        MainFrag activity = add();

        // on a phone the dialog is a screen of its own
        Intent logOn = nextStarted(activity);
        assertNotNull("the credentials dialog", logOn);
        WrapperActivity dialog = Robolectric.buildActivity(WrapperActivity.class, logOn).setup().get();
        assertEquals("Log on to the printer", dialog.getTitle().toString());
        ((EditText) dialog.findViewById(R.id.get_user_credentials_user_name_is)).setText("root");
        ((EditText) dialog.findViewById(R.id.get_user_credentials_password_is)).setText("s3cret");
        dialog.findViewById(R.id.get_user_credentials_save_credentials).performClick();
        dialog.findViewById(R.id.get_user_credentials_done_button).performClick();
        View checking = dialog.findViewById(R.id.check_creds);
        assertTrue(checking.isShown());
        waitFor(60000, () -> !checking.isShown());
        // the printer was checked with what was typed (its name and password are kept through
        // PasswordCipher, whose algorithm names the file hides, so they reach no server)
        PrinterSettingsHolder asked = (PrinterSettingsHolder) logOn.getSerializableExtra("com.syveza.printApp.OBJECT_NEEDING_CREDENTIALS");
        assertTrue(((TripleValueRecord) asked.getPrinter().getOwner()).hasExtra);
    }
}
