// CRC-32 (the reflected 0xEDB88320 checksum): the standard check value, and updates chained over
// pieces give the value of the whole.
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class Crc32Test {
    @Test
    public void checkValueWholeAndInPieces() throws Exception {
        Crc32 whole = new Crc32();
        whole.update("123456789".getBytes("US-ASCII"));
        assertEquals(0xCBF43926, whole.getValue());

        Crc32 pieces = new Crc32();
        pieces.update("1234".getBytes("US-ASCII"));
        pieces.update("56789".getBytes("US-ASCII"));
        assertEquals(0xCBF43926, pieces.getValue());
    }
}
