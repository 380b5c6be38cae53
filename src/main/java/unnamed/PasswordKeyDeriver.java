/*
 * Picks one of three schemes to fill the inherited encoded and decoded arrays from an EventArg's
 * tag, name and label, using the inherited keyA and keyB. The method-M flag takes precedence, then
 * the alternate scheme, and only the default scheme consults shareKey. derivePrimaryHash throws in
 * this class, so any path that calls it needs a subclass override.
 */
package unnamed;

import java.io.UnsupportedEncodingException;

/**
 * Derives the encoded and decoded keys from the strings of an EventArg.
 */
class PasswordKeyDeriver extends ChunkBase
{

    /**
     * When set, the encoded key is built from derivePrimaryHash.
     */
    private final boolean useMethodM;

    /**
     * When set, the alternate scheme keyed with both keyA and keyB is used.
     */
    private final boolean useAltScheme;

    /** 
     * When set, the encoded key reuses the decoded key.
     */
    private final boolean shareKey;
    
    PasswordKeyDeriver( byte[] primaryPassword,
                  byte[] differentUserVerifier,
                  boolean hasHalves,                          
                  boolean usePasswordWithChur,
                  boolean alternate )
    {
        // The two arrays go to ChunkBase; the three flags map in order to useMethodM, useAltScheme
        // and shareKey and stay fixed for the object's life.
        super(primaryPassword, differentUserVerifier);
        useMethodM = hasHalves;
        useAltScheme = usePasswordWithChur;
        shareKey = alternate;
    }
    
    /**
     * Fills the encoded and decoded keys when the name or the tag is not
     * empty.
     */
    @Override
    public void writeTo( final EventArg eventArg )
    {
        if ( eventArg != null )
        {
            final String cAlphaDiv = eventArg.getName();
            final String cDivId = eventArg.getTag();
            final String cSterlingBlock = eventArg.getLabel();
            
            // When name and tag are both empty, nothing is written and encoded and decoded keep
            // whatever values they already had.
            final boolean hasData = (cAlphaDiv.length() > 0) || (cDivId.length() > 0);
            
            if (hasData)
            {
                if ( useMethodM )
                {
                    // Only encoded is set on this path; decoded is left as it was.
                    final byte nonUnicodePwdHash[] = derivePrimaryHash(cDivId, cAlphaDiv, cSterlingBlock);
                    
                	encoded =
                        NtlmEngine.lmResponse( nonUnicodePwdHash,
                                         keyA);
                }
                else if ( useAltScheme )
                {
                    // The tag is passed first, and encodePasswordUtf16 uses only its first
                    // argument.
                    final byte unicodeBlobStuff[] = encodePasswordUtf16(cDivId, cAlphaDiv, cSterlingBlock);

                    final byte[] bufferA = new byte[21];
                    NtlmEngine.encryptNtlm( 
                    		NtlmEngine.concat(keyA, keyB),
                            bufferA, 16 );

                    decoded = NtlmEngine.lmResponse( unicodeBlobStuff,
                                                bufferA );

                    // keyB followed by 16 zero bytes
                    encoded =
                        NtlmEngine.concat( 
                        		keyB,
                            new byte[16]);
                }
                else
                {
                    final byte unicodeBlobStuff[] = encodePasswordUtf16(cDivId, cAlphaDiv, cSterlingBlock);
                    
                    decoded =
                        NtlmEngine.lmResponse(
                            unicodeBlobStuff, keyA);

                    // With shareKey set, encoded and decoded refer to the same array, so a change
                    // to one shows in the other.
                    if ( shareKey )
                    {
                        encoded = decoded;
                    }
                    else
                    {
                        encoded =
                            NtlmEngine.lmResponse(
                                derivePrimaryHash(cDivId, cAlphaDiv, cSterlingBlock), keyA);
                    }
                }
            }
        }
    }

    protected byte[] derivePrimaryHash(String cAlphaDiv, String cDivId,
            String cSterlingBlock) 
    {
    	throw new UnsupportedOperationException();
    }

	protected byte[] encodePasswordUtf16(String cAlphaDiv, String cDivId,
			String cSterlingBlock) {
		byte unicodeBlob[] = null;
        
        try
        {
        	// Only the first parameter is encoded; the other two are ignored. An
        	// UnsupportedEncodingException is logged and null returned, although every Java
        	// platform must support UTF-16LE.
        	final byte data1[] = cAlphaDiv.getBytes("UTF-16LE");
            unicodeBlob = new byte[21];

            NtlmEngine.encryptWithKey(data1, unicodeBlob, 16);

        }
        catch(UnsupportedEncodingException uee)
        {
            Log.logThrowable(uee);
        }
		return unicodeBlob;
	}
}
