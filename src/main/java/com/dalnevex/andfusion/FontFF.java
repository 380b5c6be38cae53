/*
 * Wraps one font object held by the native andfusion library and reached through a handle. The
 * constructor picks one of two ways to create it. The first reads the whole file into a direct
 * ByteBuffer kept in fontBuffer. The second lets the native side open the path itself. Instance
 * methods pass nativeHandle as the first native argument, and the glyph calls also pass the four
 * matrix fields stored by setMatrix, which stay zero until it is called. The static methods take
 * no handle, and finalize releases the native font and drops the buffer.
 */
package com.dalnevex.andfusion;

import android.graphics.Bitmap;

import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.BufferOverflowException;
import java.nio.ByteBuffer;
import java.nio.ReadOnlyBufferException;

/**
 *  A font loaded through the native andfusion library.
 */
public class FontFF {
	static {
        // Runs once when the class initializes, so the library is loaded before any native method
        // below can be reached; if loading fails, class initialization fails with an
        // UnsatisfiedLinkError.
        System.loadLibrary("andfusion");	
	}

	/**
	 * Set once in loadFont from whichever native create call ran, then passed unchanged to every
	 * per-font native call and to the release call in finalize.
	 */
	private long nativeHandle; // native font handle
	/**
	 * Nothing shown assigns this, so finalize passes 0L unless a subclass or native code changes
	 * it.
	 */
	private long parentHandle = 0L; // passed to the native side when the font is removed
	/**
	 * Non-null only after createFromFile succeeds; stays null on the alternate path and is reset
	 * to null when creation fails and in finalize.
	 */
	private ByteBuffer fontBuffer;

	/**
	 * Default to 0 until setMatrix runs; setTransformationMatrix does not change them.
	 */
	private int xx, xy, yx, yy; // Affine matrices

	public FontFF(String filePath, int faceIndex, int pixelWidth,
			int pixelHeight, boolean alternate) throws IOException {
		// Any IOException from reading the file propagates, so no instance exists if loading
		// fails.
		loadFont(filePath, faceIndex, pixelWidth, pixelHeight, alternate);
	}

	public static void setFractionalSizeMode(boolean value) {
		// Static and handle-free, so the setting is not tied to this instance.
		nativeSetFracSizeMode(value);
	}

	private void loadFont(String filePath, int faceIndex, int pixelWidth,
			int pixelHeight, boolean alternate) throws IOException {
		// false reads the file in Java and hands the bytes over; true passes only the path and
		// leaves file access to native code.
		if (alternate == false)
			this.nativeHandle = createFromFile(filePath, faceIndex, pixelWidth,
					pixelHeight);
		else
			this.nativeHandle = nativeCreateFromPathFF(filePath, faceIndex,
					pixelWidth, pixelHeight);
	}

	/**
	 * Flush the font cache.
	 * 
	 */
	public static final void flushCache() {
		// No handle is passed, so the flush does not depend on which font calls it.
		nativeFlushCacheFF();
	}

	/**
	 * Native entry points; those that act on a single font take its handle as the first argument.
	 */
	private static native long nativeCreateFromByteBufferFF(ByteBuffer buffer,
			int faceIndex, int pixelWidth, int pixelHeight);

	private static native long nativeCreateFromFontFF(long nativeHandle,
			int pixelWidth, int pixelHeight, int flags);

	private static native long nativeCreateFromPathFF(String filePath,
			int faceIndex, int pixelWidth, int pixelHeight);

	private static native void nativeDrawTextToBitmapFF(long nativeHandle,
			String text, int fontEncoding, int fontWidthCM, int fontHeightCM,
			Bitmap bitmap, int x, int y);

	private static native void nativeDrawTextToBufferFF(long nativeHandle,
			String text, int fontEncoding, int fontWidthCM, int fontHeightCM,
			int position, int format, byte[] buffer, int bufferRowAlignment,
			int bufferPixelSize);

	private static native String[] nativeEnumerateFontFF(long nativeHandle);

	private static native String[] nativeEnumerateFontFromByteArrayFF(
			byte[] fontBuffer);

	private static native void nativeFlushCacheFF();

	private static native int[] nativeGetAdvanceWidthRangeType(
			long nativeHandle, int mode, int xx, int xy, int yx, int yy);

	private static native int nativeGetAliasModeFF(long nativeHandle);

	private static native int[] nativeGetAxisValuesFF(long nativeHandle,
			int axisIndex);

	private static native byte nativeGetBoldWeightFF(long nativeHandle);

	private static native int nativeGetCharToGlyphIdFF(long nativeHandle,
			long charCode);

	private static native String nativeGetFamilyNameFF(long nativeHandle);

	private static native FontMetricFF nativeGetFontMetricFF(long nativeHandle,
			boolean Initialized, int pixelWidth, int pixelHeight,
			int resolution, int capFlag);

	private static native String nativeGetFontNameFF(long nativeHandle);

	private static native int nativeGetFontType(long nativeHandle);

	private static native boolean nativeGetFracSizeMode();

	private static native GlyphMetricFF nativeGetGlyphAdvanceFF(
			long nativeHandle, int mode, int glyphIndex, int flags, int xx,
			int xy, int yx, int yy);

	private static native void nativeGetGlyphImageFF(long nativeHandle,
			int glyphIndex, int x, int y, int width, int height, byte[] buffer,
			int xx, int xy, int yx, int yy);

	private static native GlyphMetricFF nativeGetGlyphMetricFF(
			long nativeHandle, int mode, int glyphIndex, int flags, int xx,
			int xy, int yx, int yy);

	private static native GlyphOutlineFF nativeGetGlyphOutlineFF(
			long nativeHandle, int flags, int glyphIndex, int mode, int xx,
			int xy, int yx, int yy, boolean Initialized);

	private static native int nativeGetLanguageIdFF(long nativeHandle);

	private static native long[] nativeGetLastDeletedFontsFF();

	private static native int nativeGetLastDeletedFontsStatusFF();

	private static native String nativeGetLastRemovedFamilyNameFF();

	private static native int nativeGetNameIdFF(long nativeHandle);

	private static native int nativeGetNumGlyphsFF(long nativeHandle);

	private static native int nativeGetPlatformIdFF(long nativeHandle);

	private static native int nativeGetPlatformSpecificIdFF(long nativeHandle);

	private static native int nativeGetSizeFF(long nativeHandle);

	private static native int nativeGetStyleFF(long nativeHandle);

	private static native TransformationMatrixFF nativeGetTransformationMatrixFF(
			long nativeHandle);

	private static native TextMetricFF nativeMeasureTextFF(long nativeHandle,
			String text, int pixelWidth, int pixelHeight);

	private static native void nativeRemoveFontFF(long nativeHandle,
			long parentHandle);

	private static native void nativeSetAliasModeFF(long nativeHandle,
			int alias);

	private static native void nativeSetBoldWeightFF(long nativeHandle,
			byte boldWeight);

	private static native void nativeSetFracSizeMode(boolean value);

	private static native void nativeSetLanguageIdFF(long nativeHandle,
			int languageId);

	private static native void nativeSetNameIdFF(long nativeHandle, int nameId);

	private static native void nativeSetPlatformIdFF(long nativeHandle,
			int platformId);

	private static native void nativeSetPlatformSpecificIdFF(
			long nativeHandle, int platformSpecificId);

	private static native void nativeSetSizeFF(long nativeHandle, int dpi);

	private static native void nativeSetStyleFF(long nativeHandle, int style);

	private static native void nativeSetTransformationMatrixFF(
			long nativeHandle, int xx, int xy, int yx, int yy);

	private static native void nativeTreatGlyphAsUnicodeFF(boolean value);

	// -----------------------------------------------------------------------------------
	// class methods
	// -----------------------------------------------------------------------------------

	/**
	 * Returns the glyph id mapped by the given character code.
	 * 
	 * @param charIndex
	 *            Character code.
	 * @return Glyph id.
	 */
	public final int charToGlyphId(long charIndex) {
		// The character-to-glyph mapping happens entirely in native code; the code is forwarded
		// unchanged.
		return nativeGetCharToGlyphIdFF(nativeHandle, charIndex);
	}

	/**
	 * Sets extra boldweight.
	 */
	public final void setBoldWeight(byte weight) {
		nativeSetBoldWeightFF(nativeHandle, weight);
	}

	/**
	 * Set the font style.
	 */
	public void setStyle(int styleType) {
		nativeSetStyleFF(nativeHandle, styleType);
	}

	/**
	 * Set glyph image alias mode.
	 */
	public final void setAliasMode(int alias) {
		nativeSetAliasModeFF(nativeHandle, alias);
	}

	/**
	 * Get advance widths.
	 */
	public int[] getAdvanceWidths(int endIndex) {
		// The native call also receives the matrix fields last stored by setMatrix.
		return nativeGetAdvanceWidthRangeType(nativeHandle, endIndex, xx, xy, yx, yy);
	}

	/**
	 * Retrieves a glyph image into the given buffer.
	 */
	public final void getGlyphImage(int glyphindex, int pixelHeight, int alias, int start, int end, byte[] buffer) {
		// The caller allocates buffer and keeps ownership; native code writes the image into it,
		// using the matrix from setMatrix.
		nativeGetGlyphImageFF(nativeHandle, glyphindex, pixelHeight, alias, start, end, buffer, xx, xy, yx, yy);
	}

	/**
	 * Sets transformation matrix.
	 */
	public final void setTransformationMatrix(TransformationMatrixFF tm) {
		// Goes straight to native code without touching xx..yy, so later glyph calls in this class
		// still send the setMatrix values; a null tm throws NullPointerException.
		nativeSetTransformationMatrixFF(nativeHandle, tm.xx, tm.xy, tm.yx, tm.yy);
	}

	protected long createFromFile(String filePath, int faceIndex,
			int pixelWidth, int pixelHeight) throws IOException {
		// Starts as null so the finally block closes the stream only if it was opened.
		InputStream in = null;
		try {
			in = new DataInputStream(new FileInputStream(filePath));
			// available() is taken as the file size; readFully then throws EOFException if fewer
			// bytes arrive. A 120000-byte file gives a 120000-byte array and a direct buffer of
			// the same capacity.
			int fileSize = in.available();
			byte[] fontData = new byte[fileSize];
			((DataInputStream) in).readFully(fontData, 0, fileSize);
			// Try to create the direct buffer for native use
			// This should keep allocated until font is released
			fontBuffer = ByteBuffer.allocateDirect(fileSize);
			// The buffer's capacity equals the array length, so the copy fits exactly.
			fontBuffer.put(fontData);
			// The returned handle becomes nativeHandle through loadFont.
			return nativeCreateFromByteBufferFF(fontBuffer, faceIndex,
					pixelWidth, pixelHeight);
		} catch (BufferOverflowException e1) {
			// The two buffer exceptions must be caught before the general Exception clause because
			// they are its subclasses; each path clears the buffer, logs, and rethrows the same
			// exception.
			fontBuffer = null;
			System.gc();
			System.out.println("createFont(), failed to create inputstream: buffer overflow.");
			throw e1;
		} catch (ReadOnlyBufferException e2) {
			fontBuffer = null;
			System.gc();
			System.out.println("createFont(), failed to create inputstream: read only buffer.");
			throw e2;
		} catch (Exception e) {
			// Rethrowing e compiles with only IOException declared because the try block can throw
			// only IOException or unchecked exceptions.
			fontBuffer = null;
			System.gc();
			System.out.println("createFont(), failed to create inputstream.");
			throw e;
		} finally {
			// Close failures are only logged, so they replace neither the returned handle nor the
			// exception already in flight.
			try {
				if (in != null)
					in.close();
			} catch (Exception e) {
				System.out
						.println("createFont(), failed to close inputstream.");
			}
		}
	}

	/**
	 * Retrieves the outline of a glyph.
	 */
	public final GlyphOutlineFF getGlyphOutline(int glyphIndex,
			int pixelWidth, int pixelHeight, boolean fill) {

		// The native side builds and returns the outline object, using the current matrix fields
		// and the fill flag.
		return nativeGetGlyphOutlineFF(nativeHandle, glyphIndex, pixelWidth, pixelHeight, xx, xy, yx, yy, fill);
	}

	/**
	 * Get font type.
	 */
	public int getFontType() {
		return nativeGetFontType(nativeHandle);
	}

	/**
	 * Runs when the collector reclaims this object, which releases the native font with
	 * parentHandle.
	 */
	@Override
	protected void finalize() {
		// Ask the native side to do proper stuff
		try {
			// Exceptions here are swallowed so finalization still drops the buffer reference
			// below.
			nativeRemoveFontFF(nativeHandle, parentHandle);
		} catch (Exception ee) {
			// Failures while releasing the native font are ignored
		}
		fontBuffer = null;
		System.gc();
	}

	/**
	 * Returns the number of glyphs contained in the font file.
	 */
	public final int getNumGlyphs() {
		return nativeGetNumGlyphsFF(nativeHandle);
	}

	/**
	 * Get the pixel size of the font.
	 */
	public final int getSize() {
		return nativeGetSizeFF(nativeHandle);
	}


    /**
     * Stores the values only on the Java side with no native call; they take effect on the next
     * getAdvanceWidths, getGlyphImage, getGlyphOutline or getGlyphMetric call.
     */
    public void setMatrix(int xx, int xy, int yx, int yy) {
    	// Affine matrix
		this.xx = xx;
		this.xy = xy;
		this.yx = yx;
		this.yy = yy;
    }
    
	/**
	 * Gets glyph metrics such as metric width and height, etc.
	 */
	public final GlyphMetricFF getGlyphMetric(int glyphIndex, int hardware,
			int scaler) {
		// Returns a metric object built natively with the current matrix fields applied.
		return nativeGetGlyphMetricFF(nativeHandle, glyphIndex, hardware,
				scaler, xx, xy, yx, yy);
	}
}
