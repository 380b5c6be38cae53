// Finding printable files on storage: FileScanner walks a folder with its ExtensionFilter (the
// type from the name, then the signature that Office files need) and stores what it finds in the
// app's content provider, MOTOPRINTPrintableProvider, as the scanner service does.
package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.ContentResolver;
import android.database.Cursor;
import com.syveza.content.PrintableProvider;
import com.syveza.printApp.MOTOPRINTPrintableProvider;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PrintableScanTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private static void write(File file, byte[] data) throws Exception {
        file.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(file);
        out.write(data);
        out.close();
    }

    @Test
    public void storesPrintableFilesOfTheWantedTypes() throws Exception {
        Robolectric.setupContentProvider(MOTOPRINTPrintableProvider.class, "com.motorola.printableprovider");
        File root = folder.getRoot();
        write(new File(root, "a.pdf"), "%PDF-1.4".getBytes());
        write(new File(root, "sub/b.docx"), new byte[] {'P', 'K', 3, 4, 0, 0, 0, 0});
        write(new File(root, "sub/fake.docx"), "not a zip".getBytes());
        write(new File(root, "c.txt"), "text".getBytes());
        write(new File(root, ".hidden/d.pdf"), "%PDF-1.4".getBytes());

        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        FileScanner scanner = new FileScanner(null, root, resolver, new int[] {1, 4});
        scanner.scanDirectory(root);

        List<String> names = new ArrayList<String>();
        Cursor cursor = resolver.query(PrintableProvider.CONTENT_URI, new String[] {"name"}, null, null, null);
        while (cursor.moveToNext()) {
            names.add(cursor.getString(0));
        }
        cursor.close();
        Collections.sort(names);
        assertEquals("[a.pdf, b.docx]", names.toString());
    }
}
