package unnamed;

/**
 * Static table of codec classes and key values; only codec ID 0 has a slot, with two values.
 */
public final class CodecRegistry
{


   private static final Object valueTable[][] = new Object[1][2];
   private static final Class classTable[] = new Class[1];
  

   /**
    * Creates an instance of the given codec.
    * 
    * @param codecID The codec ID representing each codec
    */
   public static final ArrayCodec createInstance(int codecID)
   {
      // IDs of 1 or more give null; a negative ID passes this check and throws
      // ArrayIndexOutOfBoundsException on the array.
      if (codecID < 1) {
         try {
            return (ArrayCodec) classTable[codecID].newInstance();
         } catch (InstantiationException ex) {
            Logger2.logException(ex);
            return null;
         } catch (IllegalAccessException ex) {
             Logger2.logException(ex);
         }
      }
      return null;
   }

   
   /**
    * Retrieves the values used to create the encoding and decoding
    * keys for each codec.
    * 
    * @param codecID the codec to create the values for.
    * @param pos the values index
    * @return the desired values.
    */
   public static final Object getValue(int codecID, int pos)
   {
      // Slots are filled only by setValue; an unset slot yields null.
      return (codecID < 1 && pos < 2) ? 
         valueTable[codecID][pos] : null;

   }

   /**
    * Stores the values used to create the encoding and decoding
    * keys for each codec.
    * 
    * @param codecID the codec to create the values for.
    * @param pos the values index
    * @param value the value to store; null is ignored.
    */
   public static final void setValue(int codecID, int pos, Object value)
   {
      // A null value never clears a stored slot.
      if ((value != null) && (codecID < 1 && pos < 2)) {
         valueTable[codecID][pos] = value;
      }
   }

   /**
    * Registers the class that is instantiated for the given codec.
    * 
    * @param codecID the codec to register the class for.
    * @param clazz the class to use.
    */
   public static final void setClass(int codecID, Class clazz)
   {
      if (codecID < 1) {
            classTable[codecID] = clazz;
      }
   }


    public static final String decode(byte value[], int codecID)
    {
        String newValue = null;

        if (value != null) {
            switch (codecID) {

                case 0:
                    // Both stored values are run through XorRotateCipher.decodeBytes before being
                    // passed as the keys.
                    Object keys[] =
                        {
                            XorRotateCipher.decodeBytes((byte[]) getValue(codecID, 0)),
                            XorRotateCipher.decodeBytes((byte[]) getValue(codecID, 1))
                        };
                    // If no class was registered, createInstance returns null and this call throws
                    // NullPointerException.
                    newValue =
                        (String) createInstance(codecID).decode(keys, value);
                    break;

                default :
                    break;

            }
        }
        return newValue;
    }

    public static final byte[] encode(String value, int codecID)
    {
        byte newValue[] = null;

        // A null input, or any codec ID other than 0, returns null.
        if (value != null) {
            switch (codecID) {

                case 0:
                    Object keys[] =
                        {
                            XorRotateCipher.decodeBytes((byte[]) getValue(codecID, 0)),
                            XorRotateCipher.decodeBytes((byte[]) getValue(codecID, 1))
                        };
                    newValue = createInstance(codecID).encode(keys, value);
                    break;

                default :
                    break;

            }
        }
        return newValue;
    }



}
