// The EMF driver reads the bundled attrib.dat record by record with FontAttributes.read until the
// stream ends. Records are written here by DataWriter in the file's layout (little-endian; strings
// as a char count and UTF-16 chars; the alternate names as an optional array of optional strings)
// and read back; the end of the file must show as EOFException, which ends the driver's list.
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.InputStream;
import org.junit.Test;

public class FontAttributesFileTest {
    private static void record(DataWriter w, String family, String style, String psName, String[] alt,
            int weight, int charset, int units, int ascent, int descent) throws Exception {
        w.writeString(family);
        w.writeString(style);
        w.writeString(psName);
        w.writeBoolean(alt != null);
        if (alt != null) {
            w.writeInt(alt.length);
            for (String s : alt) {
                w.writeNullableString(s);
            }
        }
        w.writeShort(weight);
        w.writeByte(charset);
        w.writeByte(0x22);
        w.writeShort(1);
        w.writeShort(units);
        w.writeShort(ascent);
        w.writeShort(descent);
    }

    @Test
    public void readsRecordsInTurnUntilEof() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataWriter w = new DataWriter(bytes);
        record(w, "Sans", "Bold", "Sans-Bold", new String[] {"Helvetica-Bold", "Arial-Bold"},
                700, 0, 2048, 1901, -483);
        record(w, "Serif", "Regular", "Serif", null, 400, 2, 40000, 891, -216);
        InputStream in = new ByteArrayInputStream(bytes.toByteArray());

        FontInfo2 first = FontAttributes.read(in).getFontInfo();
        assertEquals("Sans", first.familyName);
        assertEquals("Sans-Bold", first.postScriptName);
        assertEquals("Sans-Bold", first.getFontName());
        assertArrayEquals(new String[] {"Helvetica-Bold", "Arial-Bold"}, first.getAltNames());
        assertEquals(700, first.weight);
        assertEquals(2048, first.unitsPerEm);
        FontInfo3 face = first.getFontInfo();
        assertEquals("Bold", face.styleName);
        assertEquals(0x22, face.pitchFamily);
        assertEquals(1, face.styleFlags);
        assertEquals(1901, face.ascent);
        assertEquals(-483, face.descent);

        // the second record starts right after the first; units per em are unsigned
        FontInfo2 second = FontAttributes.read(in).getFontInfo();
        assertEquals("Serif", second.familyName);
        assertNull(second.getAltNames());
        assertEquals(400, second.weight);
        assertEquals(40000, second.unitsPerEm);
        assertEquals(2, second.getFontInfo().charSet);
        assertEquals(Byte.valueOf((byte) 2), second.getFontInfo().charsets.elementAt(0));
        assertEquals(-216, second.getFontInfo().descent);

        try {
            FontAttributes.read(in);
            fail("a read at the end of the file must throw EOFException");
        } catch (EOFException expected) {
        }
    }
}
