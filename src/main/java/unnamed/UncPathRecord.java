/*
 * Builds a record of type 0x75 that carries a UNC path of the form \\server\share. The constructor
 * fixes the path and its string encoding. buildHeader writes the common record header followed by
 * two shorts, the compact flag and the prefix length. buildBody writes the prefix, then the path,
 * then a fixed trailer.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class UncPathRecord extends BaseRecord2 {
    private byte[] prefix;
    private boolean compact;

    private final boolean unicode;
    private final String path;

    public UncPathRecord(boolean unicode, String server, String share) {
        super((byte)0x75);
        this.unicode = unicode;
        // A null or empty server or share is rejected before any path is built.
        if (share == null || server == null || share.length() <= 0 || server.length() <= 0) {
            throw new IllegalArgumentException("Cannot form valid UNC path");
        }
        path = String.format("\\\\%s\\%s", server, share);
    }

    @Override
    protected byte[] buildBody() {
        // Without a prefix the body begins with one zero byte. The path follows the unicode flag,
        // while the trailer is always written non-unicode. An IOException is logged and the bytes
        // written so far are returned, so a failure yields a short body rather than an exception.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        try {
            DataWriter dw =  new DataWriter(baos);

            if (prefix == null) {
                dw.writeByte(0);
            } else {
                dw.write(prefix);
                // An even-length prefix is followed by a zero byte
                if ((prefix.length % 2) == 0) {
                    dw.writeByte(0);
                }
            }
            writeString(path, dw, unicode);
            writeString("?????", dw, false);
        } catch (IOException e) {
            Log.logThrowable(e);
        } finally {
            try {
                baos.flush();
                baos.close();
            } catch (IOException e) {
                Log.logThrowable(e);
            }
        }
        return baos.toByteArray();
    }

    @Override
    protected byte[] buildHeader() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        try {
            DataWriter headerWriter = new DataWriter(baos);
            writeAndX(headerWriter);

            // Compact is currently always false
            headerWriter.writeShort(compact ? 1 : 0);

            // A missing prefix is reported as length 1, matching the single zero byte buildBody
            // writes in its place.
            headerWriter.writeShort(prefix == null ? 1 : prefix.length);
        } catch (IOException e) {
            Log.logThrowable(e);
        } finally {
            try {
                baos.flush();
                baos.close();
            } catch (IOException e) {
                Log.logThrowable(e);
            }
        }
        return baos.toByteArray();
    }
}
