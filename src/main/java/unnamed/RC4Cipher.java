/*
 * Implements RC4 as a JCE cipher provider. Init runs key scheduling into the 256-entry state
 * table. Each update XORs bytes with the next keystream bytes, and the i and j indices carry over
 * between calls, so successive updates continue one stream. The opmode is ignored, so encrypting
 * and decrypting are the same operation, and doFinal does not reset the state. Modes, padding and
 * parameters are not supported, and output length always equals input length.
 */
package unnamed;

import java.security.AlgorithmParameters;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.CipherSpi;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.ShortBufferException;

public final class RC4Cipher extends CipherSpi {
	/**
	 * A permutation of 0..255. initKey rebuilds it, and every byte processed permutes it further.
	 */
	private final int[] state = new int[256];
	private int iIndex;
	private int jIndex;

	private final int processBytes(byte[] input, int inputOffset, int length, byte[] output, int outputOffset) {
		this.crypt(input, inputOffset, length, output, outputOffset);
		return length;
	}

	// RC4 key scheduling
	private final void initKey(Key key) throws InvalidKeyException {
		int i = 0;
		byte[] keyBytes = key.getEncoded();
		// The encoded key bytes must be non-null and non-empty; any other length is accepted.
		if(keyBytes == null) {
			throw new InvalidKeyException("Invalid NULL key");
		} else {
			int keyLength = keyBytes.length;
			if(keyLength == 0) {
				throw new InvalidKeyException("Invalid key length");
			} else {
				this.jIndex = 0;
				this.iIndex = 0;

				int j;
				for(j = 0; j < 256; ++j) {
					this.state[j] = j;
				}

				j = 0;
				int keyIndex = 0;

				for(; i < 256; ++i) {
					// Addition binds tighter than &, so this computes j = (j + keyByte + state[i])
					// mod 256, with the key byte masked to 0..255. For example, j=250, key byte 16
					// and state[i]=3 give 269 & 255 = 13.
					j = j + (keyBytes[keyIndex] & 255) + this.state[i] & 255;
					int swap = this.state[i];
					this.state[i] = this.state[j];
					this.state[j] = swap;
					// keyIndex wraps, so a short key repeats across the 256 rounds; with a 5-byte
					// key it runs 0,1,2,3,4,0,1 and so on.
					++keyIndex;
					keyIndex %= keyLength;
				}

			}
		}
	}

	// XORs the input with the RC4 keystream
	private final void crypt(byte[] input, int inputOffset, int length, byte[] output, int outputOffset) {
		for(int n = 0; n < length; ++n) {
			// The same precedence applies here: i advances mod 256, so 255 wraps to 0.
			this.iIndex = this.iIndex + 1 & 255;
			this.jIndex = this.state[this.iIndex] + this.jIndex & 255;
			int swap = this.state[this.iIndex];
			this.state[this.iIndex] = this.state[this.jIndex];
			this.state[this.jIndex] = swap;
			// The keystream byte is the state entry at (state[i] + state[j]) mod 256, read after
			// the swap.
			int keyIndex = this.state[this.iIndex] + this.state[this.jIndex] & 255;
			byte b = input[inputOffset];
			output[outputOffset] = (byte)(this.state[keyIndex] ^ b);
			++outputOffset;
			++inputOffset;
		}

	}

	@Override
	public final Object clone() throws CloneNotSupportedException {
		// Cloning is refused, so no second instance starts from the same keystream position.
		throw new CloneNotSupportedException();
	}

	@Override
	protected final int engineDoFinal(byte[] input, int inputOffset, int length, byte[] output, int outputOffset) throws ShortBufferException {
		return this.engineUpdate(input, inputOffset, length, output, outputOffset);
	}

	@Override
	public final byte[] engineDoFinal(byte[] input, int inputOffset, int length) {
		return this.engineUpdate(input, inputOffset, length);
	}

	@Override
	public final int engineGetBlockSize() {
		return 1;
	}

	@Override
	protected final byte[] engineGetIV() {
		return null;
	}

	@Override
	protected final int engineGetKeySize(Key key) throws InvalidKeyException {
		// The key size is reported in bits from the RAW encoding; for example, a 16-byte key gives
		// 128.
		if(key == null) {
			throw new IllegalArgumentException("Missing Key");
		} else if(!key.getFormat().equalsIgnoreCase("RAW")) {
			throw new InvalidKeyException("Incorrect format. RAW key data needed");
		} else {
			byte[] encoded = key.getEncoded();
			if(encoded == null) {
				throw new InvalidKeyException("Missing RAW key data");
			} else {
				return encoded.length * 8;
			}
		}
	}

	@Override
	protected final int engineGetOutputSize(int inputLength) {
		return inputLength;
	}

	@Override
	protected final AlgorithmParameters engineGetParameters() {
		return null;
	}

	@Override
	protected final void engineInit(int opmode, Key key, AlgorithmParameters params, SecureRandom random) throws InvalidKeyException {
		this.engineInit(opmode, key, random);
	}

	@Override
	public final void engineInit(int opmode, Key key, SecureRandom random) throws InvalidKeyException {
		this.initKey(key);
	}

	@Override
	protected final void engineInit(int opmode, Key key, AlgorithmParameterSpec spec, SecureRandom random) throws InvalidKeyException {
		this.engineInit(opmode, key, random);
	}

	@Override
	protected final void engineSetMode(String mode) throws NoSuchAlgorithmException {
		throw new NoSuchAlgorithmException();
	}

	@Override
	protected final void engineSetPadding(String padding) throws NoSuchPaddingException {
		throw new NoSuchPaddingException();
	}

	@Override
	protected final int engineUpdate(byte[] input, int inputOffset, int length, byte[] output, int outputOffset) throws ShortBufferException {
		// At least length bytes of output are required after outputOffset; otherwise
		// ShortBufferException is thrown before the state changes.
		if(output.length - outputOffset < length) {
			throw new ShortBufferException();
		} else {
			return this.processBytes(input, inputOffset, length, output, outputOffset);
		}
	}

	@Override
	protected final byte[] engineUpdate(byte[] input, int inputOffset, int length) {
		byte[] output = new byte[this.engineGetOutputSize(length)];
		this.processBytes(input, inputOffset, length, output, 0);
		return output;
	}
}
