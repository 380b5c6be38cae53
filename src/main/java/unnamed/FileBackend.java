/*
 * The temporary files behind FileFacade, kept in one folder under the process's temporary
 * directory: each file gets a number when it is made, and the other calls take that number.
 * The print process and the preview process each use their own folder.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Vector;

public class FileBackend {

    private final File folder;
    private final Vector files = new Vector();
    private final Vector flags = new Vector();

    public FileBackend() {
        this(".PrintSpool");
    }

    public FileBackend(String folderName) {
        folder = SpoolStorage.folder(folderName);
    }

    /**
     * Makes a new empty file whose name ends in the given extension and returns its number.
     */
    public synchronized int resolveId(String extension) {
        folder.mkdirs();
        File file;
        try {
            file = File.createTempFile("file", "." + extension, folder);
        } catch (IOException e) {
            Logger2.logException(e);
            file = new File(folder, "f" + files.size() + "." + extension);
        }
        files.add(file);
        flags.add(Boolean.FALSE);
        return files.size() - 1;
    }

    public int availableSpace() {
        return resolveId("tmp");
    }

    private synchronized File file(int id) {
        return (File) files.get(id);
    }

    public OutputStream openOutput(int id) {
        try {
            return new FileOutputStream(file(id));
        } catch (IOException e) {
            Logger2.logException(e);
            return null;
        }
    }

    public InputStream openInput(int id) {
        try {
            return new FileInputStream(file(id));
        } catch (IOException e) {
            Logger2.logException(e);
            return null;
        }
    }

    public String pathOf(int id) {
        return file(id).getAbsolutePath();
    }

    /**
     * The callers open the file by this name, so it is the whole path.
     */
    public String nameOf(int id) {
        return file(id).getAbsolutePath();
    }

    public long sizeOf(int id) {
        return file(id).length();
    }

    public void delete(int id) {
        File file = file(id);
        if (file.exists() && !file.delete()) {
            Logger2.logWarn("Unable to delete " + file);
        }
    }

    /**
     * Empties the file, so that it can be written again from the start.
     */
    public void rewind(int id) {
        OutputStream out = openOutput(id);
        if (out != null) {
            try {
                out.close();
            } catch (IOException e) {
                Logger2.logException(e);
            }
        }
    }

    /**
     * Deletes the file unless its flag asks to keep it.
     */
    public void release(int id) {
        boolean keep;
        synchronized (this) {
            keep = ((Boolean) flags.get(id)).booleanValue();
        }
        if (!keep) {
            delete(id);
        }
    }

    public synchronized void setFlag(int id, boolean flag) {
        flags.set(id, Boolean.valueOf(flag));
    }

    public String tempDirectory() {
        folder.mkdirs();
        return folder.getAbsolutePath();
    }
}
