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

public class PbeCipherCodec
implements ArrayCodec
{
  private Cipher cipher;
  private SecretKey secretKey;
  private PBEParameterSpec paramSpec;
  
  private void initCipher(String password, String salt)
  {
    byte[] saltBytes = salt.getBytes();
    
    this.paramSpec = new PBEParameterSpec(saltBytes, 20);
    
    PBEKeySpec keySpec = new PBEKeySpec(password.toCharArray());
    try
    {
      byte[] encodedAlgorithm = {}; 
      SecretKeyFactory keyFactory = SecretKeyFactory.getInstance(XorRotateCipher.decodeBytes(encodedAlgorithm));
      this.secretKey = keyFactory.generateSecret(keySpec);
      this.cipher = Cipher.getInstance(XorRotateCipher.decodeBytes(encodedAlgorithm));
    }
    catch (NoSuchAlgorithmException e)
    {
      Logger2.logException(e);
    }
    catch (InvalidKeySpecException e)
    {
      Logger2.logException(e);
    }
    catch (NoSuchPaddingException e)
    {
      Logger2.logException(e);
    }
  }
  
  @Override
  public Object decode(Object[] params, final byte[] data)
  {
    String password = null;
    String salt = null;
    String out = null;



   
    if (params.length == 2){
      if ((params[0] != null) && (params[0].getClass() == String.class)) {
    	  password = (String)params[0];
      }
      if ((params[1] != null) && (params[1].getClass() == String.class)) {
    	  salt = (String)params[1];
      }
      
    }

    if ((password != null) && (salt != null)) {

      if (this.cipher == null) {
    	  initCipher(password, salt);
      }


      if (this.cipher != null) {
        try
        {
          this.cipher.init(2, this.secretKey, this.paramSpec);
          
          byte[] ciphertext = this.cipher.doFinal(data);
          
          out = new String(ciphertext);
        }
        catch (InvalidKeyException e)
        {
          Logger2.logException(e);
        }
        catch (InvalidAlgorithmParameterException e)
        {
          Logger2.logException(e);
        }
        catch (IllegalBlockSizeException e)
        {
          Logger2.logException(e);
        }
        catch (BadPaddingException e)
        {
          Logger2.logException(e);
        }
      }
    }
    return out;
  }
  
  @Override
  public byte[] encode(Object[] params, Object decoded)
  {
    String password = null;
    String salt = null;
    String in = null;
    byte[] out = null;

    if (params.length == 2)
    {
      if ((params[0] != null) && (params[0].getClass() == String.class))
        password = (String)params[0];
  
      if ((params[1] != null) && (params[1].getClass() == String.class))
        salt = (String)params[1];
      if ((decoded != null) && (decoded.getClass() == String.class))
        in = (String)decoded;
    }

    if ((password != null) && (salt != null) && (in != null))
    {

      if (this.cipher == null)
        initCipher(password, salt);
    

      if (this.cipher != null) {
        try
        {
          this.cipher.init(1, this.secretKey, this.paramSpec);
          byte[] plaintext = in.getBytes();
          out = this.cipher.doFinal(plaintext);
        }
        catch (InvalidKeyException e)
        {
          Logger2.logException(e);
        }
        catch (InvalidAlgorithmParameterException e)
        {
          Logger2.logException(e);
        }
        catch (IllegalBlockSizeException e)
        {
          Logger2.logException(e);
        }
        catch (BadPaddingException e)
        {
          Logger2.logException(e);
        }
      }
    }
    return out;
  }
}
