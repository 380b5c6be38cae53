// Photos, contacts, calendars, mail and the test page up to the document converter: the print intent
// gives IntentSources' PrinterJob, spooled as PrintJob2 does; ImplementationFacade's factory for the
// spool file's type (CMapReader, XmlFileParser, FontFileHandler, EmailTemplate, PrinterTestTemplate)
// fills its template into a DOCX, which Converter opens as OfficeXPrintWorker does (DocxConverter).
package com.syveza.printApp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Email;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import javax.imageio.ImageIO;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import unnamed.Converter;
import unnamed.ExternalFileReference;
import unnamed.ImplementationFacade;
import unnamed.PersistentItem;
import unnamed.PrintItemAdapter;
import unnamed.PrinterJob;

@RunWith(RobolectricTestRunner.class)
public class TemplateDocumentsTest {
    private static final String IMAGE = "http://schemas.openxmlformats.org/officeDocument/2006/relationships/image";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private final List<File> made = new ArrayList<File>();

    @After
    public void removeDocuments() {
        for (File f : made) {
            f.delete();
        }
    }

    private File write(String name, byte[] data) throws Exception {
        File f = folder.newFile(name);
        FileOutputStream out = new FileOutputStream(f);
        out.write(data);
        out.close();
        return f;
    }

    private File write(String name, String text) throws Exception {
        return write(name, text.getBytes("UTF-8"));
    }

    private static byte[] jpeg(int width, int height) throws Exception {
        return picture(width, height, "jpeg");
    }

    private static byte[] picture(int width, int height, String format) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), format, out);
        return out.toByteArray();
    }

    /** The job's DOCX from its spool file, through the factory of the file's type; Converter opens it. */
    private ZipFile document(String spool) throws Exception {
        PersistentItem settings = new PersistentItem();
        settings.setWeight((short) 1); // Letter
        ExternalFileReference docx = ImplementationFacade.getElement(ImplementationFacade.getType(spool))
                .createDocumentFromPath(spool, new PrintItemAdapter(settings));
        made.add(new File(docx.getPath()));
        new Converter().convert(docx.getPath(), null, null, null, 2, -1);
        return new ZipFile(docx.getPath());
    }

    /** One file sent with the print intent, spooled alone as PrintJob2.spoolItem does. */
    private ZipFile document(File source, String mimeType) throws Exception {
        return document(RawPortPrinter.job(RawPortPrinter.intent(source, mimeType)).copyToTempFile(folder.getRoot().getPath(), ".SPL_1", 0, false));
    }

    private static byte[] bytes(ZipFile docx, String name) throws Exception {
        ZipEntry entry = docx.getEntry(name);
        assertTrue(name, entry != null);
        InputStream in = docx.getInputStream(entry);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] b = new byte[4096];
        for (int n; (n = in.read(b)) != -1; ) {
            out.write(b, 0, n);
        }
        return out.toByteArray();
    }

    private static String part(ZipFile docx, String name) throws Exception {
        return new String(bytes(docx, name), "UTF-8");
    }

    /** The bytes of each picture that the body's blips embed, in order. */
    private static List<byte[]> pictures(ZipFile docx) throws Exception {
        String rels = part(docx, "word/_rels/document.xml.rels");
        List<byte[]> found = new ArrayList<byte[]>();
        Matcher blip = Pattern.compile("r:embed=\"([^\"]+)\"").matcher(part(docx, "word/document.xml"));
        while (blip.find()) {
            Matcher rel = Pattern.compile("<Relationship Id=\"" + blip.group(1) + "\" Type=\"" + IMAGE
                    + "\" Target=\"([^\"]+)\"").matcher(rels);
            assertTrue(rel.find());
            found.add(bytes(docx, "word/" + rel.group(1)));
        }
        return found;
    }

    /** Each label of the template (a bold run) gets its text from the app's strings. */
    private static void assertLabelsFilled(String body) {
        assertFalse(body, body.contains("<w:b/></w:rPr><w:t xml:space=\"preserve\"></w:t>"));
    }

    @Test
    public void photoBecomesDocumentHoldingThePicture() throws Exception {
        byte[] photo = jpeg(40, 20);
        List<byte[]> pictures = pictures(document(write("beach.jpg", photo), "image/jpeg"));
        assertEquals(1, pictures.size());
        assertArrayEquals(photo, pictures.get(0));
    }

    @Test
    public void picturesPrintedAsOneDocumentFillOnePageEach() throws Exception {
        // PRINT_MULTIPLE_AS_DOCUMENT: the queue spools the pictures whole, in one container file;
        // each picture's bytes are copied from its own start to its end (a PNG's too)
        byte[] first = jpeg(40, 20);
        byte[] second = picture(20, 40, "png");
        ArrayList<Uri> uris = new ArrayList<Uri>();
        uris.add(Uri.fromFile(write("a.jpg", first)));
        uris.add(Uri.fromFile(write("b.png", second)));
        Intent intent = new Intent("com.directoffice.android.intent.action.PRINT_MULTIPLE_AS_DOCUMENT");
        intent.setType("image/*");
        intent.putParcelableArrayListExtra("android.intent.extra.STREAM", uris);
        PrinterJob job = RawPortPrinter.job(intent);
        ZipFile docx = document(job.writeContainerFile(folder.getRoot().getPath(), ".SPL_2", false));
        List<byte[]> pictures = pictures(docx);
        assertEquals(2, pictures.size());
        assertArrayEquals(first, pictures.get(0));
        assertArrayEquals(second, pictures.get(1));
        // header and footer, filled after the pages, read the last picture's merge data
        assertTrue(part(docx, "word/header1.xml").contains(">b.png<"));
        assertTrue(part(docx, "word/footer1.xml").contains(">Printed by<"));
    }

    @Test
    public void contactBecomesDocumentWithNameNumberAndMail() throws Exception {
        String body = part(document(write("ann.vcf", "BEGIN:VCARD\r\nVERSION:2.1\r\nN:Smith;Ann\r\nFN:Ann Smith\r\n"
                + "TEL;CELL:555-0101\r\nEMAIL;INTERNET;HOME:ann@example.org\r\nEND:VCARD\r\n"), "text/x-vcard"),
                "word/document.xml");
        assertTrue(body.contains(">Ann Smith<"));
        assertTrue(body.contains(">555-0101<"));
        assertTrue(body.contains(">ann@example.org<"));
        assertLabelsFilled(body);
    }

    /** The phone's contacts provider (a device part): the data rows of its contacts, asked as ContactExtractorSdk5 asks. */
    public static class PhoneContacts extends ContentProvider {
        private final SQLiteDatabase db = SQLiteDatabase.create(null);

        @Override
        public boolean onCreate() {
            db.execSQL("CREATE TABLE data (_id INTEGER PRIMARY KEY, contact_id INTEGER, mimetype, data1, data2, data3, data4, data5, data6)");
            Object[][] rows = {{StructuredName.CONTENT_ITEM_TYPE, "Ann Smith", "Ann", "Smith"},
                {Phone.CONTENT_ITEM_TYPE, "555-0101", Phone.TYPE_MOBILE, null}, {Email.CONTENT_ITEM_TYPE, "ann@example.org", Email.TYPE_HOME, null}};
            for (Object[] row : rows) {
                db.execSQL("INSERT INTO data (contact_id, mimetype, data1, data2, data3) VALUES (7, ?, ?, ?, ?)", row);
            }
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            String path = uri.getPath();
            if (path.startsWith("/contacts/")) { // the contact (by its id, the last segment), or its photo: none
                return path.endsWith("/photo") ? null : db.rawQuery("SELECT DISTINCT contact_id AS _id FROM data WHERE contact_id = ?",
                        new String[] {uri.getLastPathSegment()});
            }
            String kind = path.endsWith("/phones") ? Phone.CONTENT_ITEM_TYPE : path.endsWith("/emails") ? Email.CONTENT_ITEM_TYPE : null;
            if (kind != null) {
                selection += " AND mimetype = ?";
                args = java.util.Arrays.copyOf(args == null ? new String[0] : args, args == null ? 1 : args.length + 1);
                args[args.length - 1] = kind;
            }
            return db.query("data", projection, selection, args, null, null, order);
        }

        @Override
        public void shutdown() {
            db.close();
        }

        @Override
        public String getType(Uri uri) {
            return uri.getPath().startsWith("/contacts/") ? ContactsContract.Contacts.CONTENT_ITEM_TYPE : null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void contactFromThePhoneBecomesDocumentWithNameNumberAndMail() throws Exception {
        // another app hands over a contact of the phone's contacts provider, as a contact picker returns it
        Robolectric.setupContentProvider(PhoneContacts.class, ContactsContract.AUTHORITY);
        Intent intent = new Intent("com.motorola.android.intent.action.PRINT").setDataAndType(
                Uri.parse("content://com.android.contacts/contacts/lookup/0r7-Ann/7"), ContactsContract.Contacts.CONTENT_ITEM_TYPE);
        String body = part(document(RawPortPrinter.job(intent).copyToTempFile(folder.getRoot().getPath(), ".SPL_1", 0, false)),
                "word/document.xml");
        assertTrue(body.contains(">Ann Smith<"));
        assertTrue(body.contains(">555-0101<"));
        assertTrue(body.contains(">ann@example.org<"));
    }

    @Test
    public void calendarDayBecomesDocumentUnderItsDate() throws Exception {
        // two events on Friday 18 December 2026 (local times): the day template, filled once per event
        ZipFile docx = document(write("friday.ics", "BEGIN:VCALENDAR\r\nVERSION:2.0\r\n"
                + "BEGIN:VEVENT\r\nDTSTART:20261218T090000\r\nSUMMARY:Design review\r\nLOCATION:Room 4\r\nEND:VEVENT\r\n"
                + "BEGIN:VEVENT\r\nDTSTART:20261218T123000\r\nSUMMARY:Lunch\r\nLOCATION:Cafe\r\nEND:VEVENT\r\n"
                + "END:VCALENDAR\r\n"), "text/calendar");
        assertTrue(part(docx, "word/header1.xml").contains("Friday"));
        String body = part(docx, "word/document.xml");
        assertTrue(body.contains(">Design review<"));
        assertTrue(body.contains(">Room 4<"));
        assertTrue(body.contains(">Lunch<"));
        assertTrue(body.contains(">Cafe<"));
    }

    @Test
    public void calendarEventBecomesDocumentWithItsLabels() throws Exception {
        // one event: the event template; month 13 and month day 0 of its recurrence are no valid
        // entries, so neither they nor a separator for them is printed
        String body = part(document(write("review.ics", "BEGIN:VCALENDAR\r\nVERSION:2.0\r\nBEGIN:VEVENT\r\n"
                + "DTSTART:20261218T090000\r\nSUMMARY:Design review\r\nORGANIZER;CN=Ann:mailto:ann@example.org\r\n"
                + "RRULE:FREQ=YEARLY;BYMONTH=1,13;BYMONTHDAY=2,0\r\nEND:VEVENT\r\nEND:VCALENDAR\r\n"), "text/calendar"),
                "word/document.xml");
        assertTrue(body.contains(">Design review<"));
        assertTrue(body.contains("Every year in January on day 2 of the month"));
        assertTrue(body.contains("Ann"));
        assertLabelsFilled(body);
    }

    @Test
    public void mailBecomesDocumentWithHeadersAndText() throws Exception {
        // a quoted display name keeps its comma: one sender, without the quotes; a Q-encoded word whose
        // text starts with an escaped byte, then plain text; the '>' that closes "<postmaster>" ends that
        // recipient and is no recipient of its own
        String body = part(document(write("lunch.eml", "From: \"Smith, Ann\" <ann@example.org>\r\n"
                + "To: =?UTF-8?Q?=C3=89mile?= Zola <emile@example.org>, Team <postmaster>, bob@example.org\r\n"
                + "Subject: Lunch plans\r\nDate: Fri, 18 Dec 2026 10:00:00 +0000\r\nContent-Type: text/plain\r\n\r\n"
                + "See you at noon.\r\n"), "message/rfc822"), "word/document.xml");
        assertTrue(body, body.contains(">Smith, Ann &lt;ann@example.org&gt;<"));
        assertTrue(body, body.contains(">\u00c9mile Zola &lt;emile@example.org&gt;;Team &lt;postmaster&gt;;&lt;bob@example.org&gt;<"));
        assertTrue(body.contains(">Lunch plans<"));
        assertTrue(body.contains(">See you at noon.<"));
    }

    @Test
    public void textFileSavedAsUtf16BecomesDocumentWithItsTextAlone() throws Exception {
        // a text file as Notepad saves it as Unicode: the byte-order mark FF FE, then UTF-16LE
        String body = part(document(write("note.txt", "\uFEFFSee you at noon.".getBytes("UTF-16LE")), "text/plain"),
                "word/document.xml");
        assertTrue(body, body.contains(">See you at noon.<"));
    }

    @Test
    public void testPageBecomesDocumentNamingThePrinter() throws Exception {
        // the file PrintTestPage writes: the printer's short name and its address
        String body = part(document(write("page.prtstpg1", "Office\r\nlaser.example.org\r\n\r\n"),
                "application/vnd.printer-test-page.syveza.com"), "word/document.xml");
        assertTrue(body.contains(">Office<"));
        assertTrue(body.contains(">laser.example.org<"));
        assertLabelsFilled(body);
        // its settings choose no orientation (2), which leaves the page upright: 0 is portrait, 1 landscape
        assertTrue(body.contains("<w:pgSz w:w=\"12240\" w:h=\"15840\" w:orient=\"portrait\"/>"));
    }
}
