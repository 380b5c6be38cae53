// The printable file list: the launcher's Word, Email and Calendar rows open PrintableList, which binds
// PrintableScannerService; the service's FileScanner walks storage with its ExtensionFilter (the
// type from the name, then the signature that Office files need; hidden folders skipped) into the
// app's content provider, MOTOPRINTPrintableProvider; the list shows the rows of its types, and a
// tapped row is sent with the app's print intent, which PrinterManager takes.
package unnamed;

import static org.junit.Assert.assertEquals;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.ListView;
import com.syveza.printApp.MOTOPRINTContentFilter;
import com.syveza.printApp.MOTOPRINTPrintableProvider;
import com.syveza.printApp.PrintableList;
import com.syveza.printApp.PrinterManager;
import com.syveza.printApp.PrintableScannerService;
import com.syveza.printApp.RawPortPrinter;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class PrintableScanTest {
    private static File write(String name, byte[] data) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), name);
        file.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(file);
        out.write(data);
        out.close();
        return file;
    }

    @Test
    public void listedFilesArePrintedWhenTapped() throws Exception {
        RawPortPrinter.mountStorage();
        File docx = write("sub/b.docx", new byte[] {'P', 'K', 3, 4, 0, 0, 0, 0});
        write("sub/fake.docx", "not a zip".getBytes());
        write(".hidden/c.docx", new byte[] {'P', 'K', 3, 4, 0, 0, 0, 0});
        write("a.pdf", "%PDF-1.4".getBytes());
        File eml = write("mail/m.eml", "Subject: Hi\r\n\r\nHello\r\n".getBytes());
        File ics = write("cal/e.ics", "BEGIN:VCALENDAR\r\nEND:VCALENDAR\r\n".getBytes());

        Robolectric.setupContentProvider(MOTOPRINTPrintableProvider.class); // the phone installs the manifest's provider
        // the list binds the scanner service, which starts scanning when it is created
        ServiceController<PrintableScannerService> service = Robolectric.buildService(PrintableScannerService.class);
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), PrintableScannerService.class), service.get().onBind(null));
        ShadowActivity launcher = Shadows.shadowOf(Robolectric.buildActivity(MOTOPRINTContentFilter.class).setup().get());
        launcher.getNextStartedActivity(); // the splash help
        // the launcher's Word, Email and Calendar rows, each with the one file of its type
        int[] rows = {0, 6, 7};
        File[] files = {docx, eml, ics};
        int[] types = {4, 15, 29};
        PrintableList[] lists = new PrintableList[rows.length];
        for (int i = 0; i < rows.length; i++) {
            ((ListView) launcher.getContentView()).performItemClick(null, rows[i], rows[i]);
            lists[i] = Robolectric.buildActivity(PrintableList.class, launcher.getNextStartedActivity()).setup().get();
        }
        service.create();
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (t.getName().equals("Printable Scanner")) {
                t.join();
            }
        }
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        for (int i = 0; i < rows.length; i++) {
            ListView list = lists[i].getListView();
            assertEquals(1, list.getAdapter().getCount());
            list.performItemClick(list.getAdapter().getView(0, null, list), 0, list.getItemIdAtPosition(0));
            Intent print = Shadows.shadowOf(lists[i]).getNextStartedActivity();
            assertEquals("com.motorola.android.intent.action.PRINT", print.getAction());
            assertEquals(Uri.fromFile(files[i].getCanonicalFile()), print.getData());
            assertEquals(FileTypes.typeStringAt(types[i]), print.getType());
            assertEquals(PrinterManager.class.getName(), lists[i].getPackageManager().resolveActivity(print, 0).activityInfo.name);
        }
    }
}
