/*
 * The standard security handler's algorithms, revisions 2 and 3: the document key from a
 * password, the checks of user and owner passwords, and RC4 decryption of strings and streams
 * with the key of each object.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class StandardKeyHandler {
    private static final byte[] PADDING = {
            (byte) 0x28, (byte) 0xBF, (byte) 0x4E, (byte) 0x5E, (byte) 0x4E, (byte) 0x75, (byte) 0x8A, (byte) 0x41,
            (byte) 0x64, (byte) 0x00, (byte) 0x4E, (byte) 0x56, (byte) 0xFF, (byte) 0xFA, (byte) 0x01, (byte) 0x08,
            (byte) 0x2E, (byte) 0x2E, (byte) 0x00, (byte) 0xB6, (byte) 0xD0, (byte) 0x68, (byte) 0x3E, (byte) 0x80,
            (byte) 0x2F, (byte) 0x0C, (byte) 0xA9, (byte) 0xFE, (byte) 0x64, (byte) 0x53, (byte) 0x69, (byte) 0x7A};

    private final EncryptionContext context;
    private String userPassword;

    public StandardKeyHandler(EncryptionContext context) {
        this.context = context;
    }

    private static MessageDigest md5() {
        try {
            return MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The password's bytes, cut or padded to 32 with the standard padding.
     */
    private static byte[] pad(String password) {
        byte[] out = new byte[32];
        int n = password == null ? 0 : Math.min(32, password.length());
        for (int i = 0; i < n; i++) {
            out[i] = (byte) password.charAt(i);
        }
        System.arraycopy(PADDING, 0, out, n, 32 - n);
        return out;
    }

    static byte[] rc4(byte[] key, byte[] data) {
        int[] s = new int[256];
        for (int i = 0; i < 256; i++) {
            s[i] = i;
        }
        for (int i = 0, j = 0; i < 256; i++) {
            j = (j + s[i] + (key[i % key.length] & 255)) & 255;
            int t = s[i]; s[i] = s[j]; s[j] = t;
        }
        byte[] out = new byte[data.length];
        for (int k = 0, i = 0, j = 0; k < data.length; k++) {
            i = (i + 1) & 255;
            j = (j + s[i]) & 255;
            int t = s[i]; s[i] = s[j]; s[j] = t;
            out[k] = (byte) (data[k] ^ s[(s[i] + s[j]) & 255]);
        }
        return out;
    }

    /**
     * The document key (keyLength bits) from a user password.
     */
    public byte[] deriveKey(String password, int keyLength) {
        int n = context.getRevision() >= 3 ? keyLength / 8 : 5;
        MessageDigest md = md5();
        md.update(pad(password));
        md.update(context.getOwnerKey());
        int p = context.readInt();
        md.update(new byte[] {(byte) p, (byte) (p >> 8), (byte) (p >> 16), (byte) (p >> 24)});
        md.update(context.getFileId());
        byte[] hash = md.digest();
        if (context.getRevision() >= 3) {
            for (int i = 0; i < 50; i++) {
                md.update(hash, 0, n);
                hash = md.digest();
            }
        }
        byte[] key = new byte[n];
        System.arraycopy(hash, 0, key, 0, n);
        return key;
    }

    private byte[] userEntry(byte[] key) {
        if (context.getRevision() < 3) {
            return rc4(key, PADDING);
        }
        MessageDigest md = md5();
        md.update(PADDING);
        md.update(context.getFileId());
        byte[] out = rc4(key, md.digest());
        for (int i = 1; i <= 19; i++) {
            out = rc4(xorKey(key, i), out);
        }
        return out;
    }

    private static byte[] xorKey(byte[] key, int x) {
        byte[] k = new byte[key.length];
        for (int j = 0; j < k.length; j++) {
            k[j] = (byte) (key[j] ^ x);
        }
        return k;
    }

    /**
     * Revision 3 compares only the first 16 bytes of the U entry.
     */
    public boolean checkUserPassword(String password) {
        byte[] computed = userEntry(deriveKey(password, context.getKeyLength()));
        byte[] stored = context.getUserKey();
        int n = context.getRevision() >= 3 ? 16 : 32;
        if (stored.length < n || computed.length < n) {
            return false;
        }
        for (int i = 0; i < n; i++) {
            if (computed[i] != stored[i]) {
                return false;
            }
        }
        return true;
    }

    /**
     * Decrypts the O entry with the owner password's key; the result is the user password, which
     * must then pass the user check.
     */
    public boolean checkOwnerPassword(String password) {
        int n = context.getRevision() >= 3 ? context.getKeyLength() / 8 : 5;
        MessageDigest md = md5();
        byte[] hash = md.digest(pad(password));
        if (context.getRevision() >= 3) {
            for (int i = 0; i < 50; i++) {
                hash = md.digest(hash);
            }
        }
        byte[] key = new byte[n];
        System.arraycopy(hash, 0, key, 0, n);
        byte[] user = context.getOwnerKey();
        if (context.getRevision() >= 3) {
            for (int i = 19; i >= 0; i--) {
                user = rc4(xorKey(key, i), user);
            }
        } else {
            user = rc4(key, user);
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < user.length; i++) {
            sb.append((char) (user[i] & 255));
        }
        String candidate = sb.toString();
        if (checkUserPassword(candidate)) {
            userPassword = candidate;
            return true;
        }
        return false;
    }

    public String getUserPassword() {
        return userPassword;
    }

    /**
     * The object's key: the document key, the object number's three low bytes and the generation's
     * two, hashed and cut to the key length plus five, at most 16 bytes.
     */
    private static byte[] objectKey(IntPair ref, byte[] key) {
        MessageDigest md = md5();
        md.update(key);
        int num = ref.getRow();
        int gen = ref.getColumn();
        md.update(new byte[] {(byte) num, (byte) (num >> 8), (byte) (num >> 16), (byte) gen, (byte) (gen >> 8)});
        byte[] hash = md.digest();
        int n = Math.min(key.length + 5, 16);
        byte[] out = new byte[n];
        System.arraycopy(hash, 0, out, 0, n);
        return out;
    }

    public byte[] decryptBytes(IntPair ref, byte[] key, byte[] data) {
        return rc4(objectKey(ref, key), data);
    }

    /**
     * Reads the whole stream, then decrypts it; a read failure ends the data where it stopped.
     */
    public InputStream decryptStream(IntPair ref, byte[] key, InputStream in) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        try {
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
        } catch (IOException e) {
            Logger2.logException(e);
        }
        return new ByteArrayInputStream(decryptBytes(ref, key, out.toByteArray()));
    }
}
