/*
 * Single DES in ECB mode with a 7-byte key, as the NTLM responses use it: the 56 key bits are
 * spread over 8 bytes, each with an odd parity bit, and one 8-byte block is encrypted at a time.
 * The platform's DES cipher does the work.
 */
package unnamed;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

class SingleDesCipher {

    private final Cipher cipher;

    SingleDesCipher(byte[] key7) {
        try {
            cipher = Cipher.getInstance("DES/ECB/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(expandKey(key7), "DES"));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("DES is not available", e);
        }
    }

    private static byte[] expandKey(byte[] k) {
        byte[] key = new byte[8];
        key[0] = k[0];
        key[1] = (byte) ((k[0] << 7) | ((k[1] & 0xff) >>> 1));
        key[2] = (byte) ((k[1] << 6) | ((k[2] & 0xff) >>> 2));
        key[3] = (byte) ((k[2] << 5) | ((k[3] & 0xff) >>> 3));
        key[4] = (byte) ((k[3] << 4) | ((k[4] & 0xff) >>> 4));
        key[5] = (byte) ((k[4] << 3) | ((k[5] & 0xff) >>> 5));
        key[6] = (byte) ((k[5] << 2) | ((k[6] & 0xff) >>> 6));
        key[7] = (byte) (k[6] << 1);
        for (int i = 0; i < 8; i++) {
            int b = key[i] & 0xfe;
            // The low bit makes the number of set bits odd.
            key[i] = (byte) (b | ((Integer.bitCount(b) & 1) == 0 ? 1 : 0));
        }
        return key;
    }

    /** Encrypts the first 8 bytes of input into the first 8 bytes of output. */
    void encrypt(byte[] input, byte[] output) {
        try {
            cipher.doFinal(input, 0, 8, output, 0);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
