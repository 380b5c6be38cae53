/*
 * Base for print-job sources built from an Android Intent. The constructor reads the MIME type,
 * delete flag, orientation, resolution, clip rectangle and source application from the intent,
 * while subclasses add Uris and supply the stream, name and suffix for each index. Content is
 * either copied into one temp file per index or packed into a container file, where each entry's
 * stream is opened twice: once to measure its length and once to copy it. applyJobSettings and
 * requiresConversion turn the stored settings into choices for a job callback or a driver port.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Parcelable;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;

public abstract class AbstractIntentSource implements PrinterJob {

	protected final String resourceA;

	protected final String resourceB;

	protected final String resourceC;

	/**
	 * One 8 KB scratch buffer shared by every instance. copyStream and getStreamLength lock on it,
	 * so copies and length counts from different sources run one at a time.
	 */
	private static final byte[] copyBuffer = new byte[8192];

	private final String mimeType;

	private final boolean deleteFiles;
	
	private final String sourceApplication;

	private final ContentResolver contentResolver;

	/**
	 * Held to 0, 1 or 2 by the constructor.
	 */
	private final int orientation;

	private final int resolution;

	private final Transform clipRect;

	/**
	 * Untyped list of Uri objects filled by addUri and addUris. Its size is the entry count behind
	 * getCount, hasUris and getUri.
	 */
	final ArrayList uris = new ArrayList();
	
	/**
	 * When non-null it takes precedence over the intent's type in getMimeType, and so changes what
	 * getVersion and requiresConversion decide.
	 */
	public String mimeTypeOverride;

	/**
	 * Converts a long to a byte array in big endian byte order
	 * 
	 * @param x
	 *            A long value to convert
	 * @return A byte array of length 8
	 */
	private static byte[] longToBytes(long x) {
		// Example: 5L becomes the eight bytes 00 00 00 00 00 00 00 05.
		ByteBuffer buffer = ByteBuffer.allocate(8);
		buffer.order(ByteOrder.BIG_ENDIAN); // most significant byte first
		buffer.putLong(x);
		return buffer.array();
	}
	
	private File createTempFile(String directory, String prefix, String suffix, boolean purgeDirectory) throws IOException {
		
		File pathFile = new File(directory);
		
		// A missing directory tree is created, and in that case nothing is purged. For an existing
		// directory, purging deletes each listed entry, and subdirectories that are not empty fail
		// to delete and remain.
		if (!pathFile.exists()) {
			pathFile.mkdirs();
		} else if (purgeDirectory) {
			// delete the old files (not the directory)
			File[] files = pathFile.listFiles();
			if (files != null) {
				for (File file : files) {
					file.delete();
				}
			}
		}
		
		File tempFile = File.createTempFile(prefix, suffix, pathFile);
		// File.createTempFile has already created the file, so this returns false, and the
		// callers' exists check passes.
		tempFile.createNewFile();
		return tempFile;
	}

	/**
	 * Close failures are logged instead of rethrown, so data already written is not reported as a
	 * failed copy.
	 */
	private static final void closeQuietly(Closeable closeable) {
		if (closeable != null) {
			try {
				closeable.close();
			} catch (IOException e) {
				Log.logThrowable(e);
			}
		}
	}

	private void copyStream(InputStream inputStream, FileOutputStream outputStream) throws IOException {
		synchronized (copyBuffer) {
			int n;
			byte[] buffer = copyBuffer;
			// The loop ends on the first read that returns 0 or -1.
			while ((n = inputStream.read(buffer)) > 0) {
				outputStream.write(buffer, 0, n);
			}
			outputStream.flush();
		}
	}

	/**
	 * Checks a supplied RectF rectangle for Inf or NaN values and a valid
	 * area
	 * 
	 * @param rectF
	 *            a RectF to validate
	 * @return true if rectF is valid
	 */
	private boolean isValidClipRect(RectF rectF) {

		boolean valid = true;

		if (Float.isInfinite(rectF.right) || Float.isNaN(rectF.right)
				|| Float.isInfinite(rectF.left) || Float.isNaN(rectF.left)
				|| Float.isInfinite(rectF.top) || Float.isNaN(rectF.top)
				|| Float.isInfinite(rectF.bottom) || Float.isNaN(rectF.bottom)) {

			valid = false;

		} else {
			// check the area of the rectangle

			valid = rectF.right > rectF.left && rectF.bottom > rectF.top;
		}

		return valid;
	}

	/**
	 * calculates the length of a stream
	 * 
	 * @param index
	 *            index of the stream object
	 * @return length of the stream
	 * @throws IOException
	 */
	private long getStreamLength(int index) throws IOException {
		long length = 0L;
		// The lock covers the whole read. Because the stream is read only to count bytes,
		// openStream(index) must give the same bytes on a second open, or the length prefix will
		// not match the data copied after it.
		synchronized (copyBuffer) {
			InputStream inputStream = null;
			try {
				int n;
				inputStream = openStream(index);
				byte[] buffer = copyBuffer;
				while ((n = inputStream.read(buffer)) > 0) {
					length += n;
				}
			} finally {
				if (inputStream != null)
					inputStream.close();
			}
		}
		return length;
	}

	@Override
	public final void applyJobSettings(JobCallback jobCallback) {
		// Called every time with the stored values; the clip rectangle passed to setLocation may
		// be null.
		jobCallback.setDepth(resolution);
		jobCallback.setLocation(clipRect);
		// 2 leaves the orientation unchanged
		if (orientation != 2) {
			jobCallback.setOrientation(orientation);
		}
	}

	@Override
	public boolean shouldDeleteFiles() {
		return deleteFiles;
	}

	@Override
	public String writeContainerFile(String tempFolder, String fileName, boolean purgeTempFolder) throws IOException {
		String destinationFilePath = null;
		File destinationFile = createTempFile(tempFolder, fileName, getFileExtension(), purgeTempFolder);

		if (destinationFile.exists()) {

			FileOutputStream outputStream = new FileOutputStream(destinationFile);
			try {

			// header: length-prefixed magic bytes, then the number of entries
			outputStream.write(longToBytes(PrinterOutputFactory.compoundDocumentBytes.length));
			outputStream.write(PrinterOutputFactory.compoundDocumentBytes);
			// Example: with a 4-byte MAGIC and two entries, the header takes 8 + 4 + 8 = 20 bytes
			// before the first entry.
			int max = getCount();
			outputStream.write(longToBytes(max));

			int streamCount = 0;
			for (int index = 0; index < max; index++) {
				InputStream inputStream = null;
				try {
					// each entry: data length, length-prefixed name, data
					long streamLength = getStreamLength(index);
					inputStream = openStream(index);
					outputStream.write(longToBytes(streamLength));
					// String.getBytes() uses the platform default charset, and the prefix written
					// next counts bytes, not characters.
					byte[] nameBytes = getEntryName(index).getBytes();
					outputStream.write(longToBytes(nameBytes.length));
					outputStream.write(nameBytes);
					copyStream(inputStream, outputStream);
				} finally {
					if (inputStream != null) {
						closeQuietly(inputStream);
					}
				}
				streamCount++;
			}

			if (streamCount != max) {
				throw new IOException();
			}

			} finally {
				closeQuietly(outputStream);
			}

			// The path is returned only when the temp file exists; otherwise the result is null.
			destinationFilePath = destinationFile.getPath();
		}

		return destinationFilePath;
	}

	@Override
	public String copyToTempFile(String tempFolder, String extension, int fileIndex, boolean purgeFolderContents) throws IOException {
		String destinationFilePath = null;
		// The source stream is opened before the temp file is made, so the finally block closes it
		// even when createTempFile throws.
		InputStream inputStream = openStream(fileIndex);

		try {
			File destinationFile = createTempFile(tempFolder, extension, getFileSuffix(fileIndex), purgeFolderContents);

			if (destinationFile.exists()) {
				FileOutputStream fos = new FileOutputStream(destinationFile);
				try {
					copyStream(inputStream, fos);
				} finally {
					closeQuietly(fos);
				}
				destinationFilePath = destinationFile.getPath();
			}
		} finally {
			inputStream.close();
		}
		
		
		return destinationFilePath;
	}

	@Override
	public abstract String getEntryName(int index);

	@Override
	public abstract InputStream openStream(int index) throws IOException;

	public abstract String getFileSuffix(int index);

	/**
	 * Adds a list of uris
	 * 
	 * @param urisList
	 *            list of Uri parcelables
	 */
	protected void addUris(ArrayList urisList) {
		Parcelable uri = null;
		// Each element is cast to Parcelable and then to Uri, so any other type throws
		// ClassCastException. Unlike addUri, a null element is added and counts toward getCount.
		for (Object parcel : urisList) {
			uri = (Parcelable) parcel;
			uris.add((Uri) uri);
		}
	}

	/**
	 * Adds a single uri
	 * 
	 * @param uri
	 *            uri to add
	 */
	protected void addUri(Uri uri) {
		// Null is skipped and does not change the entry count.
		if (uri != null) {
			uris.add(uri);
		}
	}

	@Override
	public int getCount() {
		return uris.size();
	}

	@Override
	public boolean hasUris() {
		return uris.size() > 0;
	}

	@Override
	public abstract String getFileExtension();

	public String getOriginalMimeType() {
		return this.mimeType;
	}

	@Override
	public String getMimeType() {
		return mimeTypeOverride != null ? mimeTypeOverride : mimeType;
	}

	protected AbstractIntentSource(Context context, Intent intent) {

		contentResolver = context.getContentResolver();

		// Both helpers are overridable and run from this constructor, so a subclass override
		// executes before that subclass's own fields are initialised.
		mimeType = getIntentMimeType(intent);
		mimeTypeOverride = null;

		deleteFiles = readDeleteFlag(intent);

		resourceA = StringsFacade.lookup(1129270867, 2);
		resourceB = StringsFacade.lookup(1129270867, 3);
		resourceC = StringsFacade.lookup(1129270867, 4);

		// only 0 and 1 are taken over, anything else becomes 2
		int intentOrientation = intent.getIntExtra("com.directoffice.android.intent.extra.ORIENTATION", 2);
		if (intentOrientation == 0 || intentOrientation == 1)
			orientation = intentOrientation;
		else {
			orientation = 2;
		}

		// Defaults to 150 when the extra is absent; applyJobSettings later passes it to setDepth.
		resolution = intent.getIntExtra("com.syveza.print.skiaResolution", 150);

		RectF clipRectFromIntent = (RectF) intent.getParcelableExtra("com.directoffice.android.intent.extra.CLIP_RECT");
		Transform aperture = null;
		if (clipRectFromIntent != null) {
			// A rectangle with an infinite or NaN side, or no positive area, is logged and
			// dropped, leaving clipRect null.
			if (isValidClipRect(clipRectFromIntent)) {
				aperture = new Transform(clipRectFromIntent.left, clipRectFromIntent.top, clipRectFromIntent.right, clipRectFromIntent.bottom);
			} else {
				if (Log.isErrorEnabled()) {
					Log.logError("PF Invalid clip rect supplied - Ignoring");
				}
				aperture = null;
			}
		}

		clipRect = aperture;
		
		// Null when the extra is absent; requiresConversion checks it first.
		sourceApplication = intent.getStringExtra("com.directoffice.android.intent.extra.SOURCE_APPLICATION");
		
	}

	protected ContentResolver getContentResolver() {
		return contentResolver;
	}

	protected boolean readDeleteFlag(Intent intent) {
		return intent.getBooleanExtra("com.directoffice.android.intent.extra.DELETE_FILES", false);
	}

	protected String getIntentMimeType(Intent intent) {
		return intent.getType();
	}

	@Override
	public String getUri(int index) {
		// An index past the end gives null, but a negative index reaches uris.get and throws.
		return index < uris.size() ? ((Uri) uris.get(index)).toString() : null;
	}

	@Override
	public int getVersion() {
		int version = 0;

		// Only MIME code 1 reads a version, and only from stream 0. Any other code, or an
		// IOException while reading, returns 0.
		switch (FileTypes.indexOfExtension(getMimeType())) {
		case 1:
			InputStream inputStream = null;
			try {
				inputStream = openStream(0);
				version = readVersion(inputStream);
			} catch (IOException e) {
				Log.logThrowable(e);
			} finally {
				if (inputStream != null) {
					try {
						inputStream.close();
					} catch (IOException e) {
						Log.logThrowable(e);
					}
				}
			}
			break;
		}
		return version;
	}

	/**
	 * Reads a PDF header such as "%PDF-1.4" and gives its version packed as VersionInfo.getVersion
	 * packs a printer's language version, major << 16 | minor (0x10004), or 0 when the stream does
	 * not start with such a header.
	 */
	static int readVersion(InputStream inputStream) throws IOException {
		byte[] header = new byte[8];
		int n = 0, r;
		while (n < header.length && (r = inputStream.read(header, n, header.length - n)) > 0) {
			n += r;
		}
		if (n == header.length && new String(header, 0, 5, "US-ASCII").equals("%PDF-")
				&& Character.isDigit(header[5]) && header[6] == '.' && Character.isDigit(header[7])) {
			return (header[5] - '0') << 16 | (header[7] - '0');
		}
		return 0;
	}

	@Override
	public String getExtraInfo() {
		return null;
	}

	@Override
	public boolean requiresConversion(DriverPort driverPort) {

		// A case-insensitive match on this source application ignores the MIME type: conversion is
		// needed only when there is more than one entry.
		if (sourceApplication != null && (sourceApplication.compareToIgnoreCase("INFRAWARE.POLARIS_OFFICE") == 0)) {
			return getCount() > 1 ? true : false;
		} else {
			switch (FileTypes.indexOfExtension(getMimeType())) {

			case 0:
			case 4:
			case 5:
			case 14:
			case 15:
			case 28:
			case 29:
			case 36:
				return true;

			// For these codes, conversion is needed unless the port's full name equals "Print By
			// Proxy" exactly.
			case 1:
			case 10:
			case 11:
			case 12:
			case 13:
			case 31:
				return driverPort.getFullName().equals("Print By Proxy") == false;

			// Code 33 needs conversion only for multiple entries. Codes not listed fall through
			// and return false.
			case 33:
				return getCount() > 1 ? true : false;

			}
		}
		return false;
	}

}
