/*
 * Spools entries into a temp file from FileStore, then writes a header followed by the file's
 * bytes. writeEntry creates the file on first use, counts the entries and tracks the highest
 * version seen. write closes the spool, fills the header with the size, the count plus one and the
 * highest version plus one, and copies the file out. discard closes and deletes the file.
 * addHeader needs a writeEntry call before it, because the header is created there.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class TempFileBuffer {

    private FrameRecord header = null;

    private int maxVersion = 0;
    private long entryCount = 0;
    private int fileId = -1;
    OutputStream outputStream = null;

    private void closeStream() throws IOException {
        if (outputStream != null) {
            // Clears the file's flag in FileStore before closing. The stream is set to null so
            // that a second call does nothing.
            FileStore.setFlag(fileId, false);
            outputStream.close();
            outputStream = null;
        }
    }

    public void discard() {
        try {
            // A close error is logged and deletion still runs; fileId returns to -1, so the next
            // writeEntry starts a fresh file.
            closeStream();
        } catch (IOException e) {
            Logger2.logException(e);
        }
        if (fileId != -1) {
            FileStore.delete(fileId);
            fileId = -1;
        }
    }

    void writeEntry(SizedStruct entry) throws IOException {
        if (fileId == -1) {
            // The file is created lazily on the first entry, as a new temp file.
            fileId = FileStore.newTempFile();
            outputStream = FileStore.openOutput(fileId);
        }
        // The header is created once, on the first entry, and starts at version 1.
        if (header == null) {
            header = new FrameRecord();
            header.setVersion(1);
        }
        entry.write(outputStream);
        entryCount += 1;
        // Only VersionedStruct entries can raise maxVersion; every entry adds to the count.
        if (entry instanceof VersionedStruct) {
            VersionedStruct dataEntry = (VersionedStruct) entry;
            maxVersion = Math.max(maxVersion, dataEntry.getVersion());
        }
    }

    /**
     * Writes a record of the BinarySection kind into the same file; the value of a handle record
     * counts towards the header's version as a VersionedStruct's version does.
     */
    void writeEntry(BinarySection entry) throws IOException {
        if (fileId == -1) {
            fileId = FileStore.newTempFile();
            outputStream = FileStore.openOutput(fileId);
        }
        if (header == null) {
            header = new FrameRecord();
            header.setVersion(1);
        }
        entry.write(outputStream);
        entryCount += 1;
        if (entry instanceof IntegerValue) {
            maxVersion = Math.max(maxVersion, ((IntegerValue) entry).getValue());
        }
    }

    public void addHeader(ChunkHeader2 chunk, int i, int j,
                          byte[] user) {
        header.setFrame(chunk, i, j);
        header.setData(user);
    }

    public final InputStream getInputStream() throws IOException {
        if (fileId == -1) {
            throw new IOException("Invalid file handle");
        }
        return FileStore.openInput(fileId);
    }

    /**
     * Pushes the entries written so far to the spool file; a failure is logged.
     */
    public void flush() {
        if (outputStream != null) {
            try {
                outputStream.flush();
            } catch (IOException e) {
                Logger2.logException(e);
            }
        }
    }

    public long getSize() {
        // The header size plus the spooled file length as FileStore reports it; with no header
        // only the file length counts.
        long fileSize = FileStore.getLength(fileId);
        return (header != null ? header.getSize() : 0) + fileSize;
    }

    public void write(OutputStream outputStream) throws IOException {
        if (header == null) {
            throw new IOException("Missing header");
        }
        // Closing first completes the spooled bytes before they are read back below.
        closeStream();

        // Example: three entries with a highest version of 4 give an offset of 4 and a header
        // version of 5; with no versioned entries the version is 1.
        header.setBytes(getSize());
        header.setOffset(entryCount + 1);
        header.setVersion(maxVersion + 1);
        header.write(outputStream);

        // Copies in 32 KB chunks until end of stream. The input is closed even on failure, while
        // the target stream stays open for the caller.
        byte[] buffer = new byte[32768];
        InputStream inputStream = getInputStream();
        try {
            for (;;) {
                int bytesRead = inputStream.read(buffer);
                if (bytesRead < 0) {
                    break;
                } else if (bytesRead > 0) {
                    outputStream.write(buffer, 0, bytesRead);
                }
            }
        } finally {
            inputStream.close();
        }
    }
}
