/*
 * Encodes and decodes strings with password-based encryption from the JCE. Each call expects
 * params to be an array of exactly two Strings, the password and the salt. The key, parameters and
 * Cipher are created once, on the first call that gets valid params, and are reused after that. A
 * later call with a different password or salt therefore still uses the first key. Invalid input
 * or any crypto failure produces null, and the error is logged rather than thrown.
 */
package unnamed;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.PBEParameterSpec;

public class PasswordCipher implements PayloadCodec {
    private Cipher cipher;
    private SecretKey secretKey;
    private PBEParameterSpec paramSpec;

    /**
     * The salt is the salt string's bytes in the platform default charset, and the iteration count
     * is fixed at 20. Both must match on encode and decode for the result to round-trip.
     */
    private void initCipher(String password, String exportSaltString)  {
            byte[] salt = exportSaltString.getBytes();
            int count = 20; // iteration count
            paramSpec = new PBEParameterSpec(salt, count);
            PBEKeySpec pbeKeySpec = new PBEKeySpec(password.toCharArray());
            // If a lookup or key-generation error is caught, cipher can stay null, and the callers
            // then return null without attempting any work.
            try {
	            SecretKeyFactory keyFac = SecretKeyFactory.getInstance(StringUtils.decodeBytes(new byte[] {}));       
	            secretKey = keyFac.generateSecret(pbeKeySpec);
	            cipher = Cipher.getInstance(StringUtils.decodeBytes(new byte[] {}));
            } catch (NoSuchAlgorithmException e) {
            	Log.logThrowable(e);
            } catch (InvalidKeySpecException e) {
            	Log.logThrowable(e);
            } catch (NoSuchPaddingException e) {
            	Log.logThrowable(e);
            }
    }
    /**
     * Decodes only when both params are exact String instances, checked with getClass rather than
     * instanceof. Any other shape, including a params array longer than two, gives null.
     */
    @Override
    public Object decode(Object[] params, byte[] encodedData) {
    	String passwd = null;
    	String salt = null;
        if (params.length == 2) {
        	if (params[0] != null && params[0].getClass() == String.class) {
        		passwd = (String)params[0];
        	}
        	if (params[1] != null && params[1].getClass() == String.class) {
        		salt = (String)params[1];
        	}
        }
        String result = null;
        if (passwd != null && salt != null) {
        	// Initialisation happens only once, so the password and salt from this call are
        	// ignored if an earlier call already built the cipher.
        	if (cipher == null) {
                initCipher(passwd, salt);
        	}
        	if (cipher != null) {
                try {
    				// The single shared cipher is re-initialised on every call, because the same
    				// object serves both encryption and decryption.
    				cipher.init(Cipher.DECRYPT_MODE, secretKey, paramSpec);
    				byte[] decoded = cipher.doFinal(encodedData);
    	            // The decrypted bytes are turned into text with the platform default charset,
    	            // just as encode turns text into bytes.
    	            result = new String(decoded);
    			} catch (InvalidKeyException e) {
    				Log.logThrowable(e);
    			} catch (InvalidAlgorithmParameterException e) {
    				Log.logThrowable(e);
    			} catch (IllegalBlockSizeException e) {
    				Log.logThrowable(e);
    			} catch (BadPaddingException e) {
    				Log.logThrowable(e);
    			}
        	}
        }
		return result;
    }

    /**
     * Also requires data to be an exact String; otherwise it returns null without encrypting.
     */
    @Override
    public byte[] encode(Object[] params, Object data) {
    	String passwd = null;
    	String salt = null;
    	String obj = null;
        if (params.length == 2) {
        	if (params[0] != null && params[0].getClass() == String.class) {
        		passwd = (String)params[0];
        	}
        	if (params[1] != null && params[1].getClass() == String.class) {
        		salt = (String)params[1];
        	}
            if (data != null && data.getClass() == String.class) {
                obj = (String)data;
            }
        }
        byte[] result = null;
        if (passwd != null && salt != null && obj != null) {
        	if (cipher == null) {
                initCipher(passwd, salt);
        	}
        	if (cipher != null) {
                try {
    				cipher.init(Cipher.ENCRYPT_MODE, secretKey, paramSpec);
    	            byte[] bytes = obj.getBytes();
    	            result = cipher.doFinal(bytes);
    			} catch (InvalidKeyException e) {
    				Log.logThrowable(e);
    			} catch (InvalidAlgorithmParameterException e) {
    				Log.logThrowable(e);
    			} catch (IllegalBlockSizeException e) {
    				Log.logThrowable(e);
    			} catch (BadPaddingException e) {
    				Log.logThrowable(e);
    			}
        	}
        }
		return result;
    }
}
