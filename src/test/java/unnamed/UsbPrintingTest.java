// Find and print to a USB printer: UsbConnectActivity and UsbPrinterManager read an attached printer's IEEE
// 1284 device ID and look it up (PrinterInfo, PrinterId, printer.db, else UnsupportedUSBActivity); PrintApp's
// DeviceScanThread adds it to the saved printers (PrinterRegistry), which find the device again when read back;
// a job on its Printer (UsbConnection2, PrinterConnection, UsbBulkWriter) goes to the bulk OUT endpoint,
// and a file sent with the print intent prints there in the database's personality.
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.IUsbSerialReader;
import android.hardware.usb.UsbConfiguration;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbManager;
import android.net.Uri;
import android.os.Looper;
import android.os.Parcelable;
import com.syveza.motoprint.mobile.R;
import com.syveza.printApp.PrintApp;
import com.syveza.printApp.PrintAppBase;
import com.syveza.printApp.RawPortPrinter;
import com.syveza.printApp.UnsupportedUSBActivity;
import com.syveza.usb.UsbConnectActivity;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowUsbDeviceConnection;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = UsbPrintingTest.PrinterClassDevice.class)
public class UsbPrintingTest {
    static String deviceId;
    static int largestTransfer = 16384;
    static final ByteArrayOutputStream received = new ByteArrayOutputStream();

    /**
     * The printer's side of the connection: the class requests GET_DEVICE_ID and GET_PORT_STATUS
     * (USB printer class 1.1, 4.2.1 and 4.2.2), and a bulk OUT endpoint, on the claimed
     * interface, that takes at most largestTransfer bytes a transfer.
     */
    @Implements(UsbDeviceConnection.class)
    public static class PrinterClassDevice extends ShadowUsbDeviceConnection {
        @Implementation
        @Override
        protected int controlTransfer(int requestType, int request, int value, int index, byte[] buffer, int length, int timeout) {
            if (requestType == 0xA1 && request == 0) {
                byte[] id = deviceId.getBytes();
                int n = id.length + 2; // big-endian length, its own two bytes included
                buffer[0] = (byte) (n >> 8);
                buffer[1] = (byte) n;
                System.arraycopy(id, 0, buffer, 2, id.length);
                return n;
            }
            if (requestType == 0xA1 && request == 1) {
                buffer[0] = 0x18; // selected, no error
                return 1;
            }
            return -1;
        }

        private boolean claimed;

        @Implementation
        @Override
        protected boolean claimInterface(android.hardware.usb.UsbInterface printer, boolean force) {
            claimed = true;
            return true;
        }

        @Implementation
        @Override
        protected boolean releaseInterface(android.hardware.usb.UsbInterface printer) {
            boolean was = claimed;
            claimed = false;
            return was;
        }

        @Implementation
        @Override
        protected int bulkTransfer(UsbEndpoint endpoint, byte[] buffer, int length, int timeout) {
            assertEquals(0x02, endpoint.getAddress());
            assertTrue(claimed);
            int n = Math.min(length, largestTransfer);
            received.write(buffer, 0, n);
            return n;
        }
    }

    @After
    public void tearDown() {
        ServiceLocator.register(null);
    }

    private static android.hardware.usb.UsbDevice printerDevice() {
        UsbEndpoint in = new UsbEndpoint(0x81, 2, 512, 0); // bulk IN
        UsbEndpoint out = new UsbEndpoint(0x02, 2, 512, 0); // bulk OUT
        android.hardware.usb.UsbInterface printer = new android.hardware.usb.UsbInterface(0, 0, null, 7, 1, 2);
        printer.setEndpoints(new Parcelable[] {in, out});
        UsbConfiguration config = new UsbConfiguration(1, null, 0xC0, 1);
        config.setInterfaces(new Parcelable[] {printer});
        return new android.hardware.usb.UsbDevice.Builder("/dev/bus/usb/001/002", 0x03f0, 0x0517, 0, 0, 0,
                "Maker", "Printer", "1.00", new UsbConfiguration[] {config}, null, false, false, false, false, false)
                .build(new IUsbSerialReader.Stub() {
                    @Override
                    public String getSerial(String packageName) {
                        return null;
                    }
                });
    }

    /** Plugs the printer in as the system does: the attach screen, then the permission broadcast. */
    private static UsbDevice attach(String id) {
        Application app = RuntimeEnvironment.getApplication();
        deviceId = id;
        largestTransfer = 16384;
        received.reset();
        // the printer database as an installed app has it (see PrinterDatabaseTest)
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).lastUpdateTime = 1797600000000L;
        ServiceLocator.register(new PrinterDatabase(app));
        android.hardware.usb.UsbDevice device = printerDevice();
        shadowOf((UsbManager) app.getSystemService(Context.USB_SERVICE)).addOrUpdateUsbDevice(device, true);
        Robolectric.buildActivity(UsbConnectActivity.class,
                new Intent(UsbManager.ACTION_USB_DEVICE_ATTACHED).putExtra(UsbManager.EXTRA_DEVICE, device)).create();
        app.sendBroadcast(new Intent(app.getString(R.string.usb_permission_intent))
                .putExtra(UsbManager.EXTRA_DEVICE, device).putExtra(UsbManager.EXTRA_PERMISSION_GRANTED, true));
        shadowOf(Looper.getMainLooper()).idle();
        UsbDevice[] attached = DialectContext.getInstance().getRoots();
        assertEquals(1, attached.length);
        return attached[0];
    }

    /** Prints the bytes as a driver does: a job on the printer's output, and its end. */
    private static void print(UsbDevice device, byte[] data) throws Exception {
        UsbConnection2 port = new UsbConnection2(new UsbDeviceInfo(device), device.getDeviceName());
        print(PrintServiceIdentifiers.attributesOrUnknown(port), data);
    }

    private static void print(Printer printer, byte[] data) throws Exception {
        ByteSink job = printer.openSink(null);
        job.writeAttribute("job", null, null);
        for (byte b : data) {
            job.writeByte(b);
        }
        job.endWrite();
        job.close();
    }

    @Test
    public void attachedPrinterIsFoundAndGetsTheJob() throws Exception {
        UsbDevice device = attach("MFG:HP;MDL:LaserJet 5;CMD:PJL,PCL;CLS:PRINTER;");
        assertEquals("MFG:HP;MDL:LaserJet 5;CMD:PJL,PCL;CLS:PRINTER;", DialectContext.getInstance().getName(device));
        // the database knows it: its languages come from there, and no unsupported-printer screen
        assertTrue(new UsbConnection2(new UsbDeviceInfo(device), device.getDeviceName()).getPrinterInfo().isEnabled());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        byte[] data = "\u001bE\u001b&l26A\u001bE".getBytes("ISO-8859-1");
        print(device, data);
        assertArrayEquals(data, received.toByteArray());
    }

    @Test
    public void attachedPrinterIsSavedAndFindsItsDeviceAfterARestart() throws Exception {
        attach("MFG:HP;MDL:LaserJet 5;CMD:PJL,PCL;CLS:PRINTER;");
        PrintApp app = (PrintApp) RuntimeEnvironment.getApplication();
        for (int i = 0; i < 50 && app.getDocument().getSize() == 0; i++) {
            Thread.sleep(100); // the USB scan runs on a thread of its own
        }
        assertEquals(1, app.getDocument().getSize());
        Printer added = app.getDocument().getPrinter(0);
        assertTrue(added.getFormatting() instanceof UsbConnection2);

        // saved, then read back as at the next start: the restored printer finds the attached device
        app.attachDocument(app.getDocument(), false);
        app.restoreFavourites();
        Printer restored = app.getDocument().getPrinter(0);
        assertNotSame(added, restored);
        byte[] data = "\u001bE\u001b&l1X\u001bE".getBytes("ISO-8859-1");
        print(restored, data);
        assertArrayEquals(data, received.toByteArray());
    }

    @Test
    public void textFileSentWithThePrintIntentReachesTheLaserJet() throws Exception {
        attach("MFG:HP;MDL:LaserJet 5;CMD:PJL,PCL;CLS:PRINTER;");
        PrintApp app = (PrintApp) RuntimeEnvironment.getApplication();
        for (int i = 0; i < 50 && app.getDocument().getSize() == 0; i++) {
            Thread.sleep(100);
        }
        RawPortPrinter.mountStorage(); // the phone's font, as the print engine finds it
        PrintFontInitializer.initPrintEngine();
        File text = new File(app.getCacheDir(), "note.txt");
        Files.write(text.toPath(), "Hello, LaserJet".getBytes("US-ASCII"));
        Intent sent = new Intent("com.motorola.android.intent.action.PRINT").setDataAndType(Uri.fromFile(text), "text/plain");
        PrintAppBase.createPrintJob(IntentSources.fromIntent(app, sent), app.getDocument().getPrinter(0), new PersistentItem());
        for (int i = 0; i < 300 && !received.toString("ISO-8859-1").endsWith("\u001b%-12345X"); i++) {
            Thread.sleep(100); // the job is printed on a thread of its own
        }
        // the database's personality, PCL XL, in a PJL job that ends as it began
        String job = received.toString("ISO-8859-1");
        assertTrue(job, job.startsWith("\u001b%-12345X@PJL") && job.contains("@PJL ENTER LANGUAGE = PCLXL"));
        assertTrue(job.endsWith("\u001b%-12345X"));
    }

    @Test
    public void savedPrinterIsNotFoundInAnotherPrinterWithTheSameIds() throws Exception {
        UsbDevice first = attach("MFG:HP;MDL:LaserJet 5;CMD:PJL,PCL;CLS:PRINTER;SN:A1;");
        PrintApp app = (PrintApp) RuntimeEnvironment.getApplication();
        for (int i = 0; i < 50 && app.getDocument().getSize() == 0; i++) {
            Thread.sleep(100);
        }
        ByteArrayOutputStream saved = new ByteArrayOutputStream();
        app.getDocument().save(saved);

        // unplugged; another LaserJet 5 at the same vendor and product ids (its device ID names
        // another serial) is plugged in
        app.sendBroadcast(new Intent(UsbManager.ACTION_USB_DEVICE_DETACHED)
                .putExtra(UsbManager.EXTRA_DEVICE, (Parcelable) first.getRawDescriptor()));
        shadowOf(Looper.getMainLooper()).idle();
        attach("MFG:HP;MDL:LaserJet 5;CMD:PJL,PCL;CLS:PRINTER;SN:B2;");
        PrinterRegistry restored = new PrinterRegistry();
        restored.startReader(new ByteArrayInputStream(saved.toByteArray()));
        restored.stopReader();
        try {
            print(restored.getPrinter(0), "\u001bE".getBytes("ISO-8859-1"));
            fail("the saved printer's job went to another printer");
        } catch (IOException expected) {
        }
        assertEquals(0, received.size());
    }

    @Test
    public void jobTakenInPartsArrivesWhole() throws Exception {
        UsbDevice device = attach("MFG:HP;MDL:LaserJet 5;CMD:PJL,PCL;CLS:PRINTER;");
        largestTransfer = 4;
        byte[] data = "\u001b%-12345X@PJL\r\n\u001bE".getBytes("ISO-8859-1");
        print(device, data);
        assertArrayEquals(data, received.toByteArray());
    }

    @Test
    public void unknownPrinterIsOfferedTheUnsupportedScreen() throws Exception {
        attach("MFG:Acme;MDL:Jet 1;CMD:PCLXL;");
        Intent shown = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(shown);
        assertEquals(UnsupportedUSBActivity.class.getName(), shown.getComponent().getClassName());
        assertEquals("Acme Jet 1", shown.getStringExtra("com.syveza.printApp.PRINTER_NAME"));
        assertEquals("3f0:517", shown.getStringExtra("com.syveza.printApp.KEY_UNIQUE_USB_ID"));

        // the screen gets the printer and asks the user to check it with a test page
        UnsupportedUSBActivity screen = Robolectric.buildActivity(UnsupportedUSBActivity.class, shown).setup().get();
        for (int i = 0; i < 50 && screen.getSupportFragmentManager().findFragmentByTag(CheckPrinterDialog.TAG) == null; i++) {
            Thread.sleep(100); // the test pages are loaded on a thread of their own
            shadowOf(Looper.getMainLooper()).idle();
        }
        CheckPrinterDialog check = (CheckPrinterDialog) screen.getSupportFragmentManager().findFragmentByTag(CheckPrinterDialog.TAG);
        assertNotNull(check);
        assertEquals("Unable to confirm that USB 3f0:517 printed the page",
                ((android.widget.TextView) check.getDialog().findViewById(android.R.id.message)).getText().toString());
        // its driver comes from the device ID's command set: PCL XL
        Printer printer = UsbController.getConnection(UnsupportedUSBActivity.getController(screen)).getPrinter();
        assertTrue(((PrinterConnection2) printer).findMatchingRecord() instanceof PclXlDriverFactory);
    }

    @Test
    public void savedPrinterStaysSavedWhenItsTestPageIsConfirmed() throws Exception {
        attach("MFG:Acme;MDL:Jet 1;CMD:PCLXL;");
        PrintApp app = (PrintApp) RuntimeEnvironment.getApplication();
        Intent shown = shadowOf(app).getNextStartedActivity();
        UnsupportedUSBActivity screen = Robolectric.buildActivity(UnsupportedUSBActivity.class, shown).setup().get();
        // the user has added the printer to the saved printers, and its test page came back as printed
        app.getDocument().addPrinter(UsbController.getConnection(UnsupportedUSBActivity.getController(screen)).getPrinter());
        screen.onActivityResult(21584, Activity.RESULT_OK, null);
        assertEquals(1, app.getDocument().getSize());
    }
}
