package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.MalformedURLException;

public class FileStreamConnection implements FileResource, FileNode {
    private TrackedInputStream inputStream;
    private CloseTrackingStream outputStream;
    private File file;
    /**
     * A bitmask where 1 is read and 2 is write, so 3 allows both.
     */
    private final int mode;
    private final boolean directory;
    private final String url;

    public FileStreamConnection(String path, int mode) {
        this.file = this.toFile(path);
        this.mode = mode;
        // A trailing slash marks a directory even when nothing exists yet; otherwise the file
        // system decides.
        this.directory = path.endsWith("/") || this.file.isDirectory();
        // the access checks are evaluated but not enforced
        if ((this.mode & 1) != 0 && !this.file.canRead()) {
            ;
        }

        if ((this.mode & 2) != 0 && !this.file.canWrite()) {
            ;
        }

        StringBuffer buffer = new StringBuffer("file://");

        try {
            buffer.append(this.file.toURL().getPath());
        } catch (MalformedURLException e) {
            throw new RuntimeException();
        }

        if (this.directory && buffer.charAt(buffer.length() - 1) != 47) {
            buffer.append('/');
        }

        this.url = buffer.toString();
    }

    private void createDirectory(boolean recursive) throws IOException {
        if (this.file == null) {
            throw new ConnectionClosedException("Connection closed");
        } else if ((this.mode & 2) == 0) {
            throw new FontWriteException(this.url + " is not opened in write mode");
        } else if (this.file.exists()) {
            throw new IOException(this.url + " existed");
        } else {
            // mkdirs also creates missing parents, while mkdir fails when the parent is missing.
            boolean created = recursive ? this.file.mkdirs() : this.file.mkdir();
            if (!created) {
                throw new IOException("Could not create directory " + this.url);
            }
        }
    }

    @Override
    public long length() {
        if (this.file == null) {
            throw new ConnectionClosedException("Connection closed");
        } else if ((this.mode & 1) == 0) {
            throw new FontWriteException(this.url + " is not opened in read mode");
        } else {
            // -1 signals a missing file or a directory, so callers can tell it apart from an empty
            // file of length 0.
            return this.file.exists() && !this.file.isDirectory() ? this.file.length() : -1L;
        }
    }

    @Override
    public void flush() throws IOException {
        // Creates the directory along with any missing parents; touch reaches the same code.
        this.createDirectory(true);
    }

    /**
     * FileNode's name for flush.
     */
    @Override
    public void touch() throws IOException {
        this.flush();
    }

    @Override
    public void close() {
        // Only drops the file reference and leaves the stream fields as they are; each method that
        // checks the file then throws.
        this.file = null;
    }

    @Override
    public void create() throws IOException {
        if (this.file == null) {
            throw new ConnectionClosedException("Connection closed");
        } else if ((this.mode & 2) == 0) {
            throw new FontWriteException(this.url + " is not opened in write mode");
        } else if (this.directory) {
            // A connection flagged as a directory cannot create a file, and createNewFile
            // returning false means the path already existed.
            throw new IOException(this.url + " is a directory");
        } else if (!this.file.createNewFile()) {
            throw new IOException(this.url + " existed");
        }
    }

    @Override
    public void delete() throws IOException {
        if (this.file == null) {
            throw new ConnectionClosedException("Connection closed");
        } else if ((this.mode & 2) == 0) {
            throw new FontWriteException(this.url + " is not opened in write mode");
        } else {
            // Streams are closed first, with output flushed before closing, so no handle this
            // connection holds stays open during the delete.
            if (this.inputStream != null && this.inputStream.isOpen()) {
                this.inputStream.close();
                this.inputStream = null;
            }

            if (this.outputStream != null && this.outputStream.isOpen()) {
                this.outputStream.flush();
                this.outputStream.close();
                this.outputStream = null;
            }

            // After a failed delete, these checks pick the message: missing, a non-empty
            // directory, or otherwise not accessible.
            if (!this.file.delete()) {
                if (!this.file.exists()) {
                    throw new IOException(this.url + " does not exist");
                } else if (this.file.isDirectory()) {
                    throw new IOException(this.url + " is not an empty directory");
                } else {
                    throw new IOException(this.url + " is not accessible");
                }
            }
        }
    }

    @Override
    public boolean exists() {
        if (this.file == null) {
            throw new ConnectionClosedException("Connection closed");
        } else if ((this.mode & 1) == 0) {
            throw new FontWriteException(this.url + " is not opened in read mode");
        } else {
            return this.file.exists();
        }
    }

    /**
     * These package-private factories let a subclass in the package supply other files or streams.
     */
    File toFile(String path) {
        return new File(path);
    }

    InputStream newFileInputStream(File source) throws FileNotFoundException {
        return new FileInputStream(source);
    }

    OutputStream newFileOutputStream(File target) throws FileNotFoundException {
        return new FileOutputStream(target);
    }

    @Override
    public InputStream openInputStream() throws IOException {
        // A second input stream is refused only while the first reports open; once that one is
        // closed, a new one may be opened.
        if (this.inputStream != null && this.inputStream.isOpen()) {
            throw new IOException("Input stream already opened for " + this.url);
        } else if (this.file == null) {
            throw new IOException("Connection closed");
        } else if ((this.mode & 1) == 0) {
            throw new FontWriteException(this.url + " is not opened in read mode");
        } else if (!this.file.exists()) {
            throw new IOException(this.url + " does not exist");
        } else if (this.file.isDirectory()) {
            throw new IOException(this.url + " is a directory");
        } else if (!this.file.canRead()) {
            throw new IOException(this.url + " is not readable");
        } else {
            try {
                this.inputStream = new TrackedInputStream(this, this.newFileInputStream(this.file));
            } catch (FileNotFoundException e) {
                throw new IOException(this.url + " not found");
            }

            return this.inputStream;
        }
    }

    @Override
    public OutputStream openOutputStream() throws IOException {
        if (this.outputStream != null && this.outputStream.isOpen()) {
            throw new IOException("Output stream already opened for " + this.url);
        } else if (this.file == null) {
            throw new IOException("Connection closed");
        } else if (!this.file.exists()) {
            throw new IOException(this.url + " does not exist");
        } else if (this.file.isDirectory()) {
            throw new IOException(this.url + " is a directory");
        } else if (!this.file.canWrite()) {
            throw new IOException(this.url + " is not writable");
        } else if ((this.mode & 2) == 0) {
            throw new FontWriteException(this.url + " is not opened in write mode");
        } else {
            try {
                this.outputStream = new CloseTrackingStream(this, this.newFileOutputStream(this.file));
            } catch (FileNotFoundException e) {
                throw new IOException(this.url + " cannot be opened for writing");
            }

            return this.outputStream;
        }
    }
}
