/*
 * Wraps a handle string and turns each query into a call on the shared LookupCache, passing the
 * handle along with holder objects that the cache fills in. Several methods combine the call's own
 * success flag with the holder's value and fall back to a fixed value such as 0, -1, null or false
 * when the call fails. Two methods parse comma-separated text returned by the cache: queryIntArray
 * into ints, and readTokens into extension indexes looked up through FileTypes.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Vector;

public final class DocumentHandle {
    final LookupCache core;

	private final String handle;

    DocumentHandle(LookupCache core, String handle) {
        this.core = core;
        this.handle = handle;
    }

	/**
	 * Takes the text from startToken up to endToken, or to the end when endToken is -1, and adds
	 * its FileTypes extension index; empty tokens and unknown ones with index -1 add nothing.
	 */
	private final void addParsedInt(StringBuffer tokenBuffer, int startToken,
			int endToken, Vector fontList) {
		String token;

		if (endToken == -1) {
			token = tokenBuffer.substring(startToken);
		} else {
			token = tokenBuffer.substring(startToken, endToken);
		}

		if (token.length() > 0) {
			int index = FileTypes.indexOfExtension(token);

			if (index != -1) {
				fontList.add(new Integer(index));
			}
		}
	}

	public final int readInt() {
		IntHolder value = new IntHolder();
		// A failed call yields 0, so callers cannot tell it apart from a stored value of 0.
		boolean success = core.getMaxRequestLength(handle, value);

		return success ? value.value : 0;
	}

	/**
	 * Looks up the source/destination pair and then verifies the call;
	 * both steps share one result holder.
	 */
	public final boolean verifyCall(String dest, String src, int language, int tokenValue,
			int branchValue, boolean encrypted, int tagHint, String headers) {
		BooleanHolder skipEncoding = new BooleanHolder();
		boolean match = core.print(handle, src, dest, skipEncoding);

		// setPrintAttributes runs only if print matched and set skipEncoding true; the holder is
		// then passed on again, and its value after the second call decides the result.
		if (!match || !skipEncoding.value) {
			return false;
		}

		boolean success = core.setPrintAttributes(handle, dest, language, tokenValue,
				branchValue, encrypted, tagHint, headers, skipEncoding);

		return success && skipEncoding.value;
	}

	public final boolean queryStatus(PersistedKey key, BooleanHolder noTimeout,
			BooleanHolder timing, BooleanHolder transferEncoding,
			BooleanHolder delayed, BooleanHolder isProof) {
		return core.getPrinterCapabilities(handle, key.getKey(), noTimeout, timing,
				transferEncoding, delayed, isProof);
	}

	public final boolean queryInt(PersistedKey key, IntHolder holder) {
		return core.isPrinterAvailable(handle, key.getKey(), holder);
	}

	/**
	 * Returns an array of int parsed from a comma separated list.
	 * 
	 * @see PersistedKey
	 */
	public final int[] queryIntArray(PersistedKey key) {
		int[] results = null;
		StringBuffer buf = new StringBuffer();

		if (core.getPaperSizes(handle, key.getKey(), buf)) {
			// The initial capacity guesses one value per three characters, for example 3 for the
			// 9-character text "10,20,300".
			IntList list = new IntList(buf.length() / 3);

			// split string on comma
			int index = 0;
			int oldIndex = 0;

			index = buf.indexOf(",", index);

			// Values followed by a comma are parsed here; text after the last comma is parsed below.
			// Tokens that do not parse are logged and skipped.
			while (index != -1) {
				String str = buf.substring(oldIndex, index);

				try {
					list.add(Integer.parseInt(str));
				} catch (NumberFormatException ex) {
					Logger2.logException(ex);
				}

				index++;
				oldIndex = index;
				index = buf.indexOf(",", index);
			}

			// Parses the text after the last comma; a trailing comma as in "10,20," leaves nothing
			// here, giving [10, 20].
			if (oldIndex < buf.length()) {
				try {
					list.add(Integer.parseInt(buf.substring(oldIndex)));
				} catch (NumberFormatException ex) {
					Logger2.logException(ex);
				}
			}

			list.trimToSize();
			results = list.toIntArray();
		}

		return results;
	}

	public final int queryCount(PersistedKey key) {
		IntHolder holder = new IntHolder();

		// -1 rather than 0 marks a failed call.
		return core.getPrinterStatus(handle, key.getKey(), holder) ? holder.value : -1;
	}

	public final void writeTo(OutputStream out) throws IOException {
		byte[] bytes = new byte[handle.length()];

		for (int i = 0; i < handle.length(); ++i) {
			// The narrowing cast keeps only the low 8 bits of each char, so characters above 255
			// are not written as themselves.
			bytes[i] = (byte) handle.charAt(i);
		}

		out.write(bytes);
	}

	public final boolean verifyChecksum(byte[] data, int count) {
		BooleanHolder verified = new BooleanHolder();
		// The bytes reach the cache Base64-encoded without line breaks; true needs both the call's
		// success and a set verified flag.
		boolean success = core.appendChunk(handle, android.util.Base64.encodeToString(data, android.util.Base64.NO_WRAP), count, verified);

		return success && verified.value;
	}

	/**
	 * Reads a comma separated token list and adds the parsed values to the given vector.
	 */
	public final boolean readTokens(Vector fontList) {
		int startToken = 0;
		int endToken = 0;

		BooleanHolder verified = new BooleanHolder();
		StringBuffer tokenBuffer = new StringBuffer();

		boolean success = core.getSupportedMimeTypes(handle, tokenBuffer, verified);

		if (!success || !verified.value) {
			// startToken is still 0 here, so a failed or unverified lookup returns false.
			return startToken != 0;
		}

		while (true) {
			endToken = tokenBuffer.indexOf(",", startToken);

			addParsedInt(tokenBuffer, startToken, endToken, fontList);

			// Moves past the comma to the next piece; when indexOf found no further comma, the
			// last piece has just been added and success is reported.
			if (endToken > 0) {
				startToken = endToken + 1;
			} else {
				return true;
			}
		}
	}

	public final boolean isUploadComplete(int crc) {
		boolean verified = false;
		BooleanHolder holder = new BooleanHolder();

		// A failed call is logged and reported as false, just like a checksum the cache reports as
		// unverified.
		if (core.uploadComplete(handle, crc, holder)) {
			verified = holder.value;
		} else {
			Logger2.logInfo("Failed call to uploadComplete - could not verify checksum");
		}

		return verified;
	}
}
