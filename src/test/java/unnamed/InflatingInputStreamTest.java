// Zlib inflation through InflatingInputStream: data that spans several 512-byte input chunks comes
// back whole, and a corrupt stream fails instead of returning data.
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Random;
import java.util.zip.Deflater;
import org.junit.Test;

public class InflatingInputStreamTest {
    private static byte[] deflate(byte[] data) {
        Deflater deflater = new Deflater();
        deflater.setInput(data);
        deflater.finish();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        while (!deflater.finished()) {
            out.write(buf, 0, deflater.deflate(buf));
        }
        return out.toByteArray();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[700];
        for (int n; (n = in.read(buf, 0, buf.length)) != -1; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    @Test
    public void inflatesAcrossInputChunks() throws IOException {
        byte[] data = new byte[5000];
        new Random(7).nextBytes(data);
        for (int i = 0; i < 2000; i++) {
            data[i] = (byte) (i % 10);
        }
        byte[] packed = deflate(data);
        assertArrayEquals(data, readAll(new InflatingInputStream(new ByteArrayInputStream(packed))));
    }

    @Test
    public void corruptDataFails() {
        byte[] packed = deflate(new byte[100]);
        packed[3] ^= 0x55;
        try {
            readAll(new InflatingInputStream(new ByteArrayInputStream(packed)));
            fail("corrupt data was read");
        } catch (IOException expected) {
        }
    }
}
