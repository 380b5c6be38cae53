/*
 * Computes NTLM authentication responses from stored credentials and a server challenge. The
 * credentials and the three mode flags are fixed at construction. setServerChallenge stores a
 * challenge and clears initialized. The next call to getLmResponse, getNtResponse, getBlob or
 * copyNtResponse then runs init, which gives the credentials to a ChunkBase chosen by version and
 * caches its two outputs. Static helpers build the pieces: a 24-byte LM response from a 21-byte
 * hash, digests written into a caller's array, and challenge concatenation.
 */
package unnamed;

import java.io.UnsupportedEncodingException;

public class NtlmEngine {

	/** Indicates whether LmHash encoding is used. */
	private final boolean useLmHash;
	/** Indicates whether extended session security is enabled. */
	private final boolean useNtlm2Session;
	/** Indicates whether NTLM encoding is used. */
	private final boolean useNtlmResponse;
	/** Empty byte array. */
	private static final byte[] EMPTY_BYTES = new byte[0];
	/** The authentication credentials. */

	private final EventArg credentials;

	private int version = 0;
	private byte data[];
	private byte lmResponse[];
	private byte ntResponse[];

	/** The server challenge. */
	private byte[] serverChallenge;
	private byte[] clientChallenge;
	private boolean initialized;

	public NtlmEngine() {
		// Uses a new TripleValueRecord as the credentials.
		this( new TripleValueRecord() );
	}

	public NtlmEngine( EventArg credentials ) {
		// Only the NTLM response flag is on; LM hashing and extended session security stay off.
		useLmHash = false;
		useNtlm2Session = false;
		useNtlmResponse = true;
		this.credentials = credentials;
	}

	/**
	 * Digests the given key and writes the digest into data at offset.
	 */
	public static final void encryptWithKey( byte[] key,
			byte[] data, int offset ) {
		// The key goes in at construction, processPending finishes the digest, and then the digest
		// is written into data starting at offset.
		Md4Digest md4 = new Md4Digest( key );
		md4.processPending();
		md4.encodeDigest( data, offset );
	}

	/**
	 * Returns the LM Response for the given challenge, using the specified
	 * password hash.
	 *
	 * @param usingHash
	 * the password hash to use when encrypting the challenge.
	 * @param challenge
	 * the challenge to encrypt
	 * @return A 24 byte array
	 */
	public static final byte[] lmResponse( byte[] usingHash,
			byte[] challenge ) {
		if ( challenge == null ) {
			throw new IllegalArgumentException( "Server challenge uninitialised" );
		}
		byte lmResponse[] = new byte[24];
		if ( usingHash.length != 21 ) {
			throw new IllegalArgumentException( "Invalid key length" );
		}
		byte keyBytes[] = new byte[7];
		byte hash[] = new byte[8];
		// Runs 21 / 7 = 3 rounds: key bytes 0-6, 7-13 and 14-20 each encrypt the challenge, and
		// the 8-byte results fill offsets 0, 8 and 16 of the 24-byte response.
		for ( int i = 0; i < usingHash.length / 7; i++ ) {
			System.arraycopy( usingHash, i * 7, keyBytes, 0, keyBytes.length );
			SingleDesCipher des = new SingleDesCipher( keyBytes );
			des.encrypt( challenge, hash );
			System.arraycopy( hash, 0, lmResponse, i * 8, hash.length );
		}
		return lmResponse;
	}

	/**
	 * Digests the given hash and writes the digest into data at offset.
	 *
	 * @param usingHash
	 * the hash of the user's password
	 */
	public static final void encryptNtlm( byte[] usingHash,
			byte[] data, int offset ) {
		// Same steps as encryptWithKey, but using BlockHashDigest.
		BlockHashDigest md4 = new BlockHashDigest( usingHash );
		md4.processPending();
		md4.encodeDigest( data, offset );
	}

	/**
	 * Returns true if there are no credentials or the username and password are empty.
	 */
	private static final boolean isEmptyCredentials( EventArg credentials ) {
		// Anonymous only when both name and tag are empty; a name with an empty password does not
		// count as anonymous.
		return ( ( credentials == null )
				|| ( ( credentials.getName().length() == 0 )
				&& ( credentials.getTag().length() == 0 ) ) );
	}

	/**
	 * Concatenates the given challenge data.
	 */
	public static final byte[] concat( byte[] a,
			byte[] b ) {
		if ( a == null || b == null ) {
			throw new IllegalArgumentException( "Null challenge buffer" );
		}
		// The result is a followed by b, so two 8-byte challenges give 16 bytes.
		byte[] data = new byte[a.length + b.length];
		System.arraycopy( a, 0, data, 0, a.length );
		System.arraycopy( b, 0, data, a.length, b.length );
		return data;
	}

	/**
	 * Prepares the parameters for authentication.
	 */
	private final void init() {
		if ( !initialized ) {
			ChunkBase abstractDigest;
			// version picks the response builder: with 0, the builder gets both challenges and the
			// three flags; any value other than 0 or 1 throws.
			switch ( version ) {
				case 0:
					abstractDigest = new PasswordKeyDeriver( serverChallenge, clientChallenge,
							useNtlm2Session, useLmHash, useNtlmResponse );
					break;
				case 1:
					abstractDigest = new UnsupportedFilter( serverChallenge, clientChallenge );
					break;
				default:
					throw new UnsupportedOperationException();
			}
			// The credentials must be written in before either output is read; lmResponse comes
			// from getDecoded and ntResponse from getEncoded.
			abstractDigest.writeTo( credentials );
			lmResponse = abstractDigest.getDecoded();
			ntResponse = abstractDigest.getEncoded();
			initialized = true;
		}
	}

	/**
	 * Sets the server challenge.
	 */
	public final void setServerChallenge( byte[] challenge ) {
		serverChallenge = challenge;
		// Clearing initialized makes the next response getter recompute with the new challenge.
		initialized = false;
	}

	/**
	 * Returns whether the current message will prefer unicode.
	 */
	public final boolean isPreferUnicode() {
		return false;
	}

	/**
	 * Retrieves the user name.
	 */
	public final String getUser() {
		String usr = null;
		if ( credentials != null ) {
			usr = credentials.getName();
		}
		return ( usr == null ) ? "" : usr;
	}

	/**
	 * Retrieves the domain.
	 */
	public final String getDomain() {
		String usr = null;
		if ( credentials != null ) {
			usr = credentials.getLabel();
		}
		// Uppercased using the default locale.
		return ( usr == null ) ? "" : usr.toUpperCase();
	}

	/**
	 * Retrieves the password encoded as an array of bytes.
	 */
	public final byte[] getPasswordBytes() throws NotOpenException {
		byte[] bytes = null;
		if ( credentials != null ) {
			String password = credentials.getTag();
			try {
				// UTF-16LE gives two bytes per char, so "ab" becomes 4 bytes.
				bytes = password.getBytes( "UTF-16LE" );
			} catch ( UnsupportedEncodingException e ) {
				throw new NotOpenException( "UTF-16LE unsupported" );
			}
		} else {
			bytes = new byte[0];
		}
		return bytes;
	}

	/**
	 * Copies up to <code>blockSize</code> bytes from this NT Response to the
	 * given array.
	 *
	 * @param dest
	 * The destination array in which to copy bytes.
	 * @param blockSize
	 * The maximum number of bytes to copy.
	 */
	final void copyNtResponse( byte dest[], int destOffset,
			int blockSize ) {
		byte[] src = getNtResponse();
		// Checks for room for the full blockSize even when the response is shorter: a 24-byte
		// response copies 16 bytes with blockSize 16, and 24 bytes with blockSize 32.
		if ( dest == null || dest.length < destOffset + blockSize ) {
			throw new IllegalArgumentException();
		}
		System.arraycopy( src, 0, dest,
				destOffset, Math.min( src.length, blockSize ) );
	}

	/**
	 * Returns the blob data, or an empty array if there is none.
	 */
	final byte[] getBlob() {
		init();
		return ( data == null ) ? EMPTY_BYTES : data;
	}

	/**
	 * Returns the LM Response.
	 */
	public final byte[] getLmResponse() {
		init();
		return ( lmResponse == null ) ? EMPTY_BYTES : lmResponse;
	}

	/**
	 * Returns the NT Response.
	 */
	public final byte[] getNtResponse() {
		init();
		return ( ntResponse == null ) ? EMPTY_BYTES : ntResponse;
	}

	/**
	 * Returns whether no credentials, or empty ones, are set.
	 */
	public final boolean isAnonymous() {
		return isEmptyCredentials( credentials );
	}
}
