// Document types: FileTypes maps a file name to its MIME type (case-blind, first listed subtype)
// and a MIME type to the extension that a copied document gets, with null and ".unk" for the
// unknown.
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class FileTypesTest {
    @Test
    public void mapsNamesToTypesAndTypesToExtensions() {
        assertEquals("application/pdf", FileTypes.typeStringForName("Report.PDF"));
        assertEquals("image/jpeg", FileTypes.typeStringForName("photo.jfif"));
        assertEquals(".jpg", FileTypes.extensionForName("IMAGE/JPG"));
        assertEquals(".docx", FileTypes.extensionForName(
                "application/vnd.openxmlformats-officedocument.wordprocessingml.document"));
    }

    @Test
    public void unknownNamesAndTypes() {
        assertNull(FileTypes.typeStringForName("notes.abc"));
        assertEquals(".unk", FileTypes.extensionForName("image/webp"));
        assertEquals(".unk", FileTypes.extensionForName("text/plain/extra"));
        assertEquals(".unk", FileTypes.extensionForName("pdf"));
    }
}
