/*
 * Wraps a file path owned by a TempFileStore, together with a lock flag that prevents deletion.
 * Opening an input or output stream first closes whichever stream is open, so a stream returned
 * earlier becomes unusable. close and delete both release the streams, but delete removes the file
 * only while it is unlocked. Stream errors are logged rather than thrown.
 */
package unnamed;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

class LockableFile {
    boolean locked;
    final TempFileStore owner;
    final String path;
    private FileOutputStream outputStream;
    private FileInputStream inputStream;

    public LockableFile(TempFileStore owner, final String path_) {
        this.owner = owner;
        if (path_ == null) throw new IllegalArgumentException
                ("File path must not be null");
        this.path = path_;
    }

    private void closeQuietly(final Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (final IOException ex) {
                Logger2.logException(ex);
            }
        }
    }

    private void closeStreams() {
        closeQuietly(outputStream);
        outputStream = null;

        closeQuietly(inputStream);
        inputStream = null;
    }

    public long getLength() {
        final File file = new File(path);
        // Returns 0 for a missing path or a directory, so an absent file and an empty file look
        // the same.
        return (file != null) && file.exists() && file.isFile() ? file.length() : 0;
    }

    public boolean close() {
        closeStreams();
        return true;
    }

    public boolean delete() {
        boolean wasDeleted = false;
        // Streams are closed even when the file is locked, so a locked file loses its open streams
        // but stays on disk.
        this.closeStreams();
        if (!locked) {
            final File file = new java.io.File(this.path);
            if (file.exists()) file.delete();
            // Reports true whenever the file is unlocked, even if it did not exist or File.delete
            // failed.
            wasDeleted = true;
        }
        return wasDeleted;
    }

    public final synchronized void lock() {
        this.locked = true;
    }

    public InputStream openInputStream() {
        InputStream result = null;
        this.closeStreams();
        try {
            // Returns null when the file cannot be opened. On success the stream is kept, so the
            // next open, close or delete shuts it.
            result = this.inputStream = new java.io.FileInputStream(this.path);
        } catch (final java.io.FileNotFoundException fileNotFoundException) {
            Logger2.logException(fileNotFoundException);
        }
        return result;
    }

    public OutputStream openOutputStream() {
        OutputStream result = null;
        this.closeStreams();
        try {
            // FileOutputStream creates the file at this path or truncates an existing one.
            result = this.outputStream = new java.io.FileOutputStream(this.path);
        } catch (final java.io.FileNotFoundException fileNotFoundException) {
            Logger2.logException(fileNotFoundException);
        }
        return result;
    }

    public final synchronized void unlock() {
        locked = false;
    }
}
