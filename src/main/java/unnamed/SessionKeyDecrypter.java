package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.RSAPublicKeySpec;
import java.util.Arrays;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class SessionKeyDecrypter implements PayloadEncryptor {

    /**
     * ====
     * Init
     * ====
     */

    private RSAPublicKey publicKey;

    /**
     * =======
     * Methods
     * =======
     */

    /**
     * reverses array of bytes
     *
     * @param data to be reversed
     */
    private static void reverseBytes(final byte[] data) {

        int half = data.length - 1;

        for (int index = 0; index < half; index++, half--) {

            // swap elements

            final byte tmp = data[index];

            data[index] = data[half];
            data[half] = tmp;

        } // for

    }

    /**
     * Decrypt data using the public key provided
     *
     * @param source encrypted source data
     * @return decrypted byte array
     * @throws Exception in case of any problems
     */
    private final byte[] rsaDecrypt(final byte[] source) throws Exception {

        // invalid key

        if (publicKey == null) {

            throw new Exception("RSA Public key not set.");

        }

        try {

            // reverse bytes order

            final byte[] reversed = source.clone();

            reverseBytes(reversed);

            // init cipher

            final Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1PADDING");

            cipher.init(Cipher.DECRYPT_MODE, publicKey);

            // return result

            return cipher.doFinal(reversed);

        } catch (NoSuchAlgorithmException e) {

            throw new Exception(e);

        } catch (NoSuchPaddingException e) {

            throw new Exception(e);

        } catch (InvalidKeyException e) {

            throw new Exception(e);

        } catch (IllegalBlockSizeException e) {

            throw new Exception(e);

        } catch (BadPaddingException e) {

            throw new Exception(e);

        } // try - catch

    }

    /**
     * Performs SHA1 hashing of the input using built in java security providers
     *
     * @param input input byte array
     * @return SHA1 hash
     * @throws NoSuchAlgorithmException if SHA-1 is not available
     */
    private byte[] sha1(final byte[] input) throws NoSuchAlgorithmException {

        // standard SHA-1 implementation

        final MessageDigest md = MessageDigest.getInstance("SHA-1");

        md.update(input);

        return md.digest();
    }

    /**
     * Add parity bits to key
     *
     * @param key key bytes
     * @return array of bytes with inserted parity bits
     */
    private byte[] addParityBits(byte[] key) {

        final byte[] result = new byte[key.length];

        // lowest bit of each byte becomes the parity of its upper seven bits

        for (int index = 0; index < key.length; index++) {

            final byte b = key[index];

            final byte parity =
                    (byte) ((byte) (b >> 1 ^ b >> 2 ^ b >> 3 ^
                            b >> 4 ^ b >> 5 ^ b >> 6 ^ b >> 7) & 0x01);

            result[index] = (byte) (b & 0xfe | parity);

        } // for

        return result;
    }

    /**
     * Key derivation based on SHA-1 hashing of inner and outer pads
     *
     * @param master     master key
     * @param noKeyBytes exactly how much bytes of key is needed
     * @return array of key bytes
     * @throws Exception in case of any problems
     */
    private byte[] deriveKey(final byte[] master,
                             final int noKeyBytes) throws Exception {

        // pad variables

        final byte[] pad1 = new byte[64];
        final byte[] pad2 = new byte[64];

        Arrays.fill(pad1, (byte) 0x36);
        Arrays.fill(pad2, (byte) 0x5C);

        // calculate pad variables

        for (int index = 0; index < master.length; index++) {

            pad1[index] ^= master[index];
            pad2[index] ^= master[index];

        } // for

        /**
         * Hash both pads
         */

        final byte[] step2;
        final byte[] step3;

        try {

            step2 = sha1(pad1);
            step3 = sha1(pad2);

        } catch (NoSuchAlgorithmException e) {

            throw new Exception(e);
        }

        /**
         * Concatenate the hashes up to the requested length
         */

        final byte[] keyBytes = new byte[noKeyBytes];

        for (int index = 0; index < noKeyBytes; index++) {

            if (index < step2.length) {

                keyBytes[index] = step2[index];

            } else {

                keyBytes[index] = step3[index - step2.length];

            } // if

        } // for

        // return result with added parity bits

        return addParityBits(keyBytes);

    }

    /**
     * =============================
     * Methods for/from SuperClasses
     * =============================
     */

    @Override
    public final void loadPublicKey()
            throws IOException, NoSuchAlgorithmException, InvalidKeySpecException {

	    /* Interface overriding */

        try {

		/* Retrieving public key blob */

            final InputStream is = getClass().getResourceAsStream(
                    "/com/syveza/crypto/public.key"
            );

		/* Invalid public key */
		
            if (is == null) {
                throw new Exception("No public key available");
            }

		/* Reading blob */

            final ByteArrayOutputStream baos = new ByteArrayOutputStream();

            final byte[] buffer = new byte[4096];

            int read;

            while (true) {

                read = is.read(buffer);

                if (read > 0) {
                    baos.write(buffer, 0, read);
                }

                if (read == -1)
                    break; // end of stream

            } // while

            is.close();

		/* Parsing public key blob */

		/* Wrapping blob in byte buffer and setting up LITTLE_ENDIAN order */

            final ByteBuffer bb = ByteBuffer.wrap(baos.toByteArray());

            bb.order(ByteOrder.LITTLE_ENDIAN);

		/* Checking public key blob type */

            final byte blobtype = bb.get();
            final byte blobver = bb.get();

		/* Moving position of the buffer to magic number */

            ((Buffer) bb).position(0x4);

            final int aiKeyAlg = bb.getInt();
            final int magic = bb.getInt();

		/* Asserting blob content */

            if (blobtype != 6 ||
                    blobver != 2 ||
                    aiKeyAlg != 9216 ||
                    magic != 826364754) {
                throw new Exception(
                        "Invalid public key blob"
                );
            }

		/* Retrieving public key length */

            final int keySize = bb.getInt();

		/* Retrieving public exponent */

            final BigInteger publicExponent = BigInteger.valueOf(
                    (long) bb.getInt() & 0xFFFFFFFFL);

		/* Retrieving modulus */

            final byte[] modulusBytes = new byte[bb.remaining()];

            if ((keySize + 7) / 8 != modulusBytes.length) {

                throw new Exception(
                        "Invalid public key blob"
                );

            }

            bb.get(modulusBytes);

            // reverse modulus bytes (necessary for BigInteger class)

            reverseBytes(modulusBytes);

            final BigInteger modulus =
                    new BigInteger(1, modulusBytes); // positive sign

        /* Building public key */

            final RSAPublicKeySpec pubSpec =
                    new RSAPublicKeySpec(modulus, publicExponent);

            final KeyFactory keyFactory = KeyFactory.getInstance("RSA");

            this.publicKey = (RSAPublicKey) keyFactory.generatePublic(pubSpec);

        } catch (Throwable thrown) {

            throw sneakyThrow(thrown);

        } // try - catch

    }

    @Override
    public byte[] encrypt(byte[] data, byte[] encryptedSessionKey)
            throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException,
            BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {

	    /* Interface overriding */

        try {

		/* Decrypting session key with publicKey */

            byte[] decryptedKey = rsaDecrypt(encryptedSessionKey);

		/* Deriving 'DES3' key */

		/* Checking decrypted key */

            if (decryptedKey == null) {
                throw new Exception("Invalid session key");
            }

		/* Hashing session key */

            byte[] hash = sha1(decryptedKey);

		/* Destroying sessionKey */

            Arrays.fill(decryptedKey, (byte) 0);

		/* Deriving 24 bytes 3DES key */

            byte[] derivedDesKey = deriveKey(hash, 24);

		/* Destroying hash */

            Arrays.fill(hash, (byte) 0);

		/* Creating zero IV for 3DES */

            final byte[] ivBytes = new byte[8];

            Arrays.fill(ivBytes, (byte) 0x0);

            final IvParameterSpec paramSpec = new IvParameterSpec(ivBytes);

		/* Creating 3DES key */

            final SecretKeySpec desKey = new SecretKeySpec(derivedDesKey, "DESede");

		/* Creating cipher instance and encrypting input data */

            final Cipher desCipher =
                    Cipher.getInstance("DESede/CBC/PKCS5Padding");

            desCipher.init(
                    Cipher.ENCRYPT_MODE,
                    desKey,
                    paramSpec
            );

		/* Encrypting input data */

            return desCipher.doFinal(data);

        } catch (Throwable thrown) {

            throw sneakyThrow(thrown);

        } // try - catch

    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
