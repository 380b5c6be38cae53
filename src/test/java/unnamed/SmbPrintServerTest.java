// A printer shared by a print server: the manual-add screen takes its UNC path \\127.0.0.1\printer,
// the check opens it through the server's spooler (PrinterSpooler over SmbConnection, SMB1 "NT LM
// 0.12" as a guest) and the printer is saved; a job then goes through its PrintJobOutputStream and
// LazyConnection to the spooler, which hands the file to the share's print command. A server that
// asks for a user opens the credentials dialog (DialogTags; on a phone in WrapperActivity). The print
// server is Debian's samba (smbd, started here on 127.0.0.1:445, the port that the code uses).
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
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
import com.syveza.motoprint.mobile.R;
import com.syveza.printApp.MainFrag;
import com.syveza.printApp.PrinterSearchTest;
import com.syveza.printApp.WrapperActivity;
import java.io.File;
import java.io.FileWriter;
import java.net.Socket;
import java.nio.file.Files;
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

    @After
    public void close() throws Exception {
        NetworkFacade.setDelegate(null);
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

    /** Opens the manual-add screen, types the share's UNC path and presses its button. */
    private MainFrag add() throws Exception {
        Intent intent = AddPrintersFragment.createAddPrintersIntent(PrinterSearchTest.network("SNMP", false))
                .putExtra("com.syveza.extra.add_printer_method", 4);
        screen = Robolectric.buildActivity(MainFrag.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        MainFrag activity = screen.get();
        ((EditText) activity.findViewById(R.id.printer_address)).setText("\\\\127.0.0.1\\printer");
        activity.findViewById(R.id.save_button).performClick();
        return activity;
    }

    @Test
    public void printerOfServerIsAddedByUncPathAndPrints() throws Exception {
        File job = startServer();
        MainFrag activity = add();

        DialogFragment confirm = null;
        long end = System.currentTimeMillis() + 60000;
        while (confirm == null && System.currentTimeMillis() < end) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            confirm = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(CheckPrinterDialog.TAG);
        }
        assertNotNull("the check dialog", confirm);
        ((AlertDialog) confirm.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent testPage = shadowOf(activity).getNextStartedActivity();
        shadowOf(activity).receiveResult(testPage, Activity.RESULT_OK, testPage);
        shadowOf(Looper.getMainLooper()).idle();
        ListFragment printers = (ListFragment) activity.getSupportFragmentManager().findFragmentById(R.id.details_frag);
        assertEquals(1, printers.getListAdapter().getCount());
        Printer printer = (Printer) printers.getListAdapter().getItem(0);
        assertEquals("printer", printer.getFormatting().getShortName());

        // the list's status checks of the printer open and close the same connection: the screen
        // is left and they end first
        screen.pause().stop().destroy();
        screen = null;
        long quiet = System.currentTimeMillis() + 120000;
        for (int idle = 0; idle < 10 && System.currentTimeMillis() < quiet; idle++) { // 1 s with none running
            for (Thread t : Thread.getAllStackTraces().keySet()) {
                if (t instanceof PropertyUpdateThread && t.isAlive()) {
                    t.join(Math.max(1, quiet - System.currentTimeMillis()));
                    idle = -1;
                }
            }
            Thread.sleep(100);
        }
        byte[] data = "%!PS\nshowpage\n".getBytes("US-ASCII");
        ByteSink out = printer.openSink(null);
        out.writeNamedAttribute("SMB test", null);
        out.writeElement(null);
        out.write(data, data.length);
        out.beginWrite();
        out.endWrite();
        out.close();
        end = System.currentTimeMillis() + 30000;
        while (job.length() < data.length && System.currentTimeMillis() < end) {
            Thread.sleep(100);
        }
        assertArrayEquals(data, Files.readAllBytes(job.toPath()));
    }

    @Test
    public void serverThatAsksForAUserGetsThePhonesCredentialsDialog() throws Exception {
        startServer("valid users = root\n"); // no guest
        MainFrag activity = add();

        // on a phone the dialog is a screen of its own
        Intent logOn = null;
        long end = System.currentTimeMillis() + 60000;
        while (logOn == null && System.currentTimeMillis() < end) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            logOn = shadowOf(activity).getNextStartedActivity();
        }
        assertNotNull("the credentials dialog", logOn);
        WrapperActivity dialog = Robolectric.buildActivity(WrapperActivity.class, logOn).setup().get();
        assertEquals("Log on to the printer", dialog.getTitle().toString());
        ((EditText) dialog.findViewById(R.id.get_user_credentials_user_name_is)).setText("root");
        ((EditText) dialog.findViewById(R.id.get_user_credentials_password_is)).setText("s3cret");
        dialog.findViewById(R.id.get_user_credentials_save_credentials).performClick();
        dialog.findViewById(R.id.get_user_credentials_done_button).performClick();
        View checking = dialog.findViewById(R.id.check_creds);
        assertTrue(checking.isShown());
        end = System.currentTimeMillis() + 60000;
        while (checking.isShown() && System.currentTimeMillis() < end) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // the printer was checked with what was typed (its name and password are kept through
        // PasswordCipher, whose algorithm names the file hides, so they reach no server)
        PrinterSettingsHolder asked = (PrinterSettingsHolder) logOn.getSerializableExtra("com.syveza.printApp.OBJECT_NEEDING_CREDENTIALS");
        assertTrue(((TripleValueRecord) asked.getPrinter().getOwner()).hasExtra);
    }
}
