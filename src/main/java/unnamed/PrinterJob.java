/*
 * A document handed to the app for printing: its entries (files, or the items of an Intent), their
 * names, streams and URIs, its MIME type and extension, and how it is spooled to a temporary file,
 * as one container file or one entry at a time. AbstractIntentSource implements it.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public interface PrinterJob
{
	void applyJobSettings(JobCallback jobCallback);

	boolean shouldDeleteFiles();

	String writeContainerFile(String tempFolder, String fileName, boolean purgeTempFolder) throws IOException;

	String copyToTempFile(String tempFolder, String extension, int fileIndex, boolean purgeFolderContents) throws IOException;

	String getEntryName(int index);

	InputStream openStream(int index) throws IOException;

	ByteReader createReader(int index) throws IOException;

	int getCount();

	boolean hasUris();

	String getFileExtension();

	String getMimeType();

	String getUri(int index);

	int getVersion();

	String getExtraInfo();

	boolean requiresConversion(DriverPort driverPort);

	String getTitle();

	String getDisplayName(int index);

	String getPathPart(int index);

	boolean isEditable();
}
