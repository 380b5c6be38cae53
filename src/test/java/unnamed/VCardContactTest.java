// A contact shared as a .vcf file is read by VCardReader (the ContactExtractor for vCards): the
// file is parsed by VCardParser and each property goes to its handler on the contact.
package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.net.Uri;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VCardContactTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void readsNamePhonesAndMail() throws Exception {
        File card = folder.newFile("ann.vcf");
        FileOutputStream out = new FileOutputStream(card);
        out.write(("BEGIN:VCARD\r\nVERSION:2.1\r\nN:Smith;Ann\r\nFN:Ann Smith\r\nTEL;HOME:555-0100\r\n"
                + "TEL;CELL;PREF:555-0101\r\nEMAIL;INTERNET:ann@example.org\r\nEND:VCARD\r\n").getBytes("ISO-8859-1"));
        out.close();

        Contact contact = new VCardReader().extractContact(
                RuntimeEnvironment.getApplication().getContentResolver(), Uri.fromFile(card));

        assertEquals("Ann Smith", contact.name);
        assertEquals(2, contact.phones.size());
        // the preferred number comes first
        Phone cell = (Phone) contact.phones.get(0);
        assertEquals(2, cell.type);
        assertEquals("555-0101", cell.number);
        assertEquals(1, ((Phone) contact.phones.get(1)).type);
        assertEquals(1, contact.emails.size());
    }
}
