/*
 * Creates numbered temporary files and provides stream, name, size and delete operations keyed by
 * an int id. findIndex makes a file, wraps it in a LockableFile and records it in a table shared by
 * every instance; all other operations look the id up there. The target directory is the dirPath
 * folder on the first storage of type 5, and it is checked again before each creation. When no
 * such directory exists, files go to the platform default temp directory. closeEntry locks an
 * entry so that delete skips it until flushEntry unlocks it.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

public class TempFileStore extends StorageLocator implements EntryStorage {

    /**
     * tempDir, nextId and openFiles are static, so all instances share one directory choice, one
     * id counter and one table, even though the code writes them through this.
     */
    private static File tempDir = null;
    private static int nextId = 0;
    private static HashMap openFiles = new HashMap();
    private final HashSet ownedIds = new HashSet();

    private final String dirName;
    private final String dirPath;

    public TempFileStore() {
        super();
        this.dirName = ".PrintTmp";
        this.dirPath = "/.PrintTmp/";
        this.initialize();
    }

    public TempFileStore(String name) {
        super();
        this.dirName = name;
        this.dirPath = "/" + name + "/";
        this.initialize();
    }

    @Override
    public String getPath(int id) {
        // Looking up the path also removes the entry from the table. After this call the id no
        // longer resolves in openOutput, openInput, getSize or delete.
        LockableFile file = this.removeFile(id);
        return file != null?file.path:null;
    }

    private final LockableFile lookupFile(int id) {
        LockableFile file = null;
        // The id is checked against the counter before the map lookup, so a negative id or one not
        // yet issued yields null.
        synchronized(openFiles) {
            if(id >= 0 && id < nextId) {
                file = (LockableFile)openFiles.get(id);
            }
        }

        return file;
    }

    private final LockableFile removeFile(int id) {
        LockableFile file = null;
        synchronized(openFiles) {
            if(id >= 0 && id < nextId) {
                file = (LockableFile)openFiles.remove(id);
            }
        }

        return file;
    }

    /**
     * Creates the directory if needed, then returns null rather than a path that still does not
     * exist or is a file. A null result makes findIndex fall back to the default temp location.
     */
    private final File resolveTempDir() {
        File mountedPath = this.findMountedDir();
        this.ensureDir(mountedPath);
        File fallback = null;
        if(mountedPath != null && (!mountedPath.exists() || !mountedPath.isDirectory())) {
            mountedPath = fallback;
        }

        return mountedPath;
    }

    /**
     * Scans storages in BitValues.BIT_VALUES order and uses the first one of type 5 that
     * reports a directory, then appends dirPath. With dirPath /.PrintTmp/ and a storage at /mnt/a,
     * the result is /mnt/a/.PrintTmp. Returns null when no storage qualifies.
     */
    private final File findMountedDir() {
        File tempRoot = null;
        int[] storageIds = BitValues.BIT_VALUES;

        for(int idx = 0; idx < storageIds.length; ++idx) {
            int storageId = storageIds[idx];
            if(getStorageType(storageId) == 5) {
                tempRoot = getStorageDir(storageId);
                if(tempRoot != null) {
                    tempRoot = new File(tempRoot.getAbsolutePath() + this.dirPath);
                    break;
                }
            }
        }

        return tempRoot;
    }

    /**
     * Runs before each creation so that a storage which appears or moves later is picked up. When
     * no type 5 storage is found now, the previous directory is kept unchanged.
     */
    private void refreshTempDir() {
        if(this.tempDir == null) {
            this.tempDir = this.resolveTempDir();
        } else {
            File mountedPath = this.findMountedDir();
            if(mountedPath != null) {
                String newPath = mountedPath.getAbsolutePath();
                String currentPath = this.tempDir.getAbsolutePath();
                if(newPath.compareTo(currentPath) != 0) {
                    this.tempDir = mountedPath;
                    this.ensureDir(this.tempDir);
                    // If the new path could not be created, tempDir is cleared, so the next
                    // findIndex writes to the default temp directory.
                    if(this.tempDir != null && (!this.tempDir.exists() || !this.tempDir.isDirectory())) {
                        this.tempDir = null;
                    }
                }
            }
        }

    }

    /**
     * setTempDirName receives the bare name, while dirPath adds the slashes used to build the full
     * path.
     */
    private final void initialize() {
        setTempDirName(this.dirName);
        this.tempDir = this.resolveTempDir();
    }

    private final void ensureDir(File dir) {
        if(dir != null) {
            if(!dir.exists()) {
                dir.mkdirs();
            }

            // deleteOnExit is registered on every ensureDir call, including repeated calls for the
            // same directory.
            dir.deleteOnExit();
        }

    }

    @Override
    public synchronized int findIndex(String suffix) {
        this.refreshTempDir();
        if(suffix == null || suffix.length() == 0) {
            suffix = "tmp";
        }

        int id = -1;

        try {
            File dir = null;
            File persistentDir = this.tempDir;
            if(persistentDir == null) {
                dir = File.createTempFile("sil", String.format(".%s", new Object[]{suffix}));
            } else {
                this.ensureDir(this.tempDir);
                dir = File.createTempFile("sil", String.format(".%s", new Object[]{suffix}), this.tempDir);
            }

            String path = dir.getAbsolutePath();
            LockableFile tmpfile = new LockableFile(this, path);
            // The table key is the id returned to the caller. The counter is advanced afterwards,
            // so ids are issued in increasing order.
            synchronized(openFiles) {
                openFiles.put(nextId, tmpfile);
                id = nextId;
                ++nextId;
                if(nextId < 0) {
                    ++nextId;
                }
            }
            ownedIds.add(id);
        } catch (IOException e) {
            Log.logThrowable(e);
        }

        return id;
    }

    @Override
    public synchronized OutputStream openOutput(int id) {
        OutputStream stream = null;
        LockableFile file = this.lookupFile(id);
        if(file != null) {
            stream = file.openOutputStream();
        }

        return stream;
    }

    @Override
    public synchronized InputStream openInput(int id) {
        InputStream stream = null;
        LockableFile file = this.lookupFile(id);
        if(file != null) {
            stream = file.openInputStream();
        }

        return stream;
    }

    @Override
    public String getName(int id) {
        String name = null;
        LockableFile file = this.lookupFile(id);
        if(file != null) {
            name = file.path;
        }

        return name;
    }

    @Override
    public long getSize(int id) {
        // An unknown id reports size 0, the same value as an empty file.
        long size = 0L;
        LockableFile file = this.lookupFile(id);
        if(file != null) {
            size = file.getLength();
        }

        return size;
    }

    @Override
    public synchronized void delete(int id) {
        LockableFile file = this.lookupFile(id);
        // The table entry is dropped only when the file is not locked and LockableFile.delete reports
        // success. Otherwise the id stays valid and delete can be tried again.
        if(file != null && !file.locked && file.delete()) {
            this.removeFile(id);
        }

    }

    @Override
    public void closeEntry(int id) {
        LockableFile file = this.lookupFile(id);
        if(file != null) {
            // While locked, delete does nothing for this id. finalize unlocks each file before
            // deleting it, so locked files are still removed.
            file.lock();
        }

    }

    @Override
    public void flushEntry(int id) {
        LockableFile file = this.lookupFile(id);
        if(file != null) {
            file.unlock();
        }

    }

    @Override
    protected void finalize() {
        // Only the files created through this instance are deleted and forgotten; entries of
        // other instances stay in the shared table.
        synchronized(openFiles) {
            Iterator it = ownedIds.iterator();

            while(it.hasNext()) {
                LockableFile file = (LockableFile)openFiles.remove(it.next());
                if(file != null) {
                    file.unlock();
                    file.delete();
                }
            }
        }

        ownedIds.clear();
    }

    @Override
    public synchronized void setFlag(int id, boolean flag) {
        LockableFile file = this.lookupFile(id);
        if(file != null) {
            // The file is closed first. It is deleted only when that close succeeds and flag is
            // true, and the deletion goes through delete, so the lock check still applies.
            boolean closed = file.close();
            if(closed && flag) {
                this.delete(id);
            }
        }

    }

    @Override
    public synchronized int newTempFile() {
        // Delegates to findIndex(null), so each call creates a new .tmp file and returns its id,
        // or -1 on failure.
        return this.findIndex(null);
    }

    @Override
    public String getDescription() {
        // Returns the directory currently in use, or null when files go to the platform default
        // temp directory.
        this.refreshTempDir();
        String path = null;
        if(this.tempDir != null) {
            path = this.tempDir.getAbsolutePath();
        }

        return path;
    }
}
