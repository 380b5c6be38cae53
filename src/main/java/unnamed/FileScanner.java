package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.os.FileObserver;

import com.syveza.content.PrintableProvider;
import com.syveza.printApp.PrintableScannerService;

import java.io.File;
import java.util.Iterator;
import java.util.Vector;

/**
 * Scans the Users phone directory for files that can be printed.
 * <p/>
 * This scanner will monitor file system changes in the paths that it has scanned and reflect
 * them into the local content database.
 */
public class FileScanner {

    /**
     * The scanner keeps the service so that stop() can turn scanning off for it.
     */
    final PrintableScannerService service;
    final File root;
    private final ContentResolver resolver;

    /**
     * Shared between the scan thread and stop(), so it is only touched while synchronized on
     * itself.
     */
    private final Vector observers = new Vector();
    private final ExtensionFilter fileFilter;

    private static final VisibleDirectoryFilter directoryFilter = new VisibleDirectoryFilter();

    /**
     * Checked between directories, so a stop takes effect at the next directory rather than at
     * once.
     */
    private boolean stopped = false;

    /**
     * Create a new local file scanner that will scan a subset of the current
     * file systems for printable files.
     * @param service Parent service using this scanner.
     * @param root Root directory to scan.
     * @param extensionCodes An array of file type identifiers that should be
     *      printable.
     */
    public FileScanner(PrintableScannerService service, File root, ContentResolver resolver, int[] extensionCodes) {

        this.service = service;
        this.root = root;
        this.resolver = resolver;
        this.fileFilter = new ExtensionFilter(extensionCodes);
    }

    /**
     * Insert list of files into the content provider.
     * @param fileList List if files to insert.
     */
    private final void insertAll(File[] fileList) {

        // listFiles returns null when the directory cannot be read; both null and empty skip the
        // provider call.
        if(fileList != null && fileList.length > 0) {

            ContentValues[] items = new ContentValues[fileList.length];

            for(int i = 0; i < fileList.length; i++)
                items[i] = toValues(fileList[i]);

            // One bulk insert per directory instead of one insert per file.
            resolver.bulkInsert(PrintableProvider.CONTENT_URI, items);
        }
    }

    /**
     * Insert a single file into the content provider.
     * @param file File to insert.
     */
    final void insert(File file) {

        if(file == null) {
            return;
        }

        resolver.insert(PrintableProvider.CONTENT_URI, toValues(file));
    }

    /**
     * Return a set of values for the given file for content providers.
     * @param file File to convert to content values.
     */
    private ContentValues toValues(File file) {

        ContentValues values = new ContentValues();
        // The stored path is canonical, so remove() must canonicalize the same way or its "path=?"
        // match will miss.
        String path = PathUtils.canonicalPath(file.getAbsolutePath());

        values.clear();
        values.put("path", path);
        values.put("mimetype", FileTypes.typeStringForName(file.getName()));
        // lastModified is 0 when the file is gone or unreadable.
        values.put("modified", file.lastModified());

        return values;
    }

    /**
     * Remove a file from the content provider.
     */
    final void remove(File file) {

        // The path is bound as an argument, so quotes or other special characters in file names
        // need no escaping.
        String sel = "path=?";
        resolver.delete(PrintableProvider.CONTENT_URI, sel, new String[] { PathUtils.canonicalPath(file.getAbsolutePath()) });
    }

    /**
     * Insert all the files in a directory into the scanner database. This will
     * recursively descend into all child directories.
     * @param dir
     */
    final void scanDirectory(File dir) {

        String path;
        File[] directories;

        // A missing root, a plain file or a stopped scanner ends the walk without watching
        // anything.
        if(!dir.exists()) {
            return;
        }

        if(!dir.isDirectory()) {
            return;
        }

        if(stopped) {
            return;
        }

        //  Watch this directory.
        path = PathUtils.canonicalPath(dir.getAbsolutePath());
        // The directory is watched before it is listed, so files created during the scan still
        // raise events.
        watch(path);

        //  Scan all files in this directory. Use the configured filter
        //  to ensure that only files that match the current one are added.
        insertAll(dir.listFiles(fileFilter));

        //  Scan each directory below this one for items to insert.
        directories =  dir.listFiles(directoryFilter);

        if(directories != null && directories.length > 0) {

            for(File next : directories) {

                //  Ignore hidden files.
                if(next.getName().startsWith(".")) {
                    continue;
                }

                // Recursion depth follows directory depth; a very deep tree may overflow the
                // stack.
                scanDirectory(next);
            }
        }
    }

    /**
     * Register a new directory to be watched. Any changes in the files in
     * this directory will be represented on the content database.
     * @param dirPath Path to the directory.
     */
    private void watch(String dirPath) {

        if(dirPath != null) {

            // Watching starts before the stopped check, so an observer made just as stop() runs is
            // stopped here instead of being stored.
            FileObserver observer = new ScanFolderObserver(this, dirPath);
            observer.startWatching();

            synchronized (observers) {
                if(!stopped) {
                    observers.add(observer);
                } else {
                    observer.stopWatching();
                }
            }
        }
    }

    /**
     * Start scanning the file system into the content provider.
     */
    public final void startScan() {

        // The scan runs on its own thread so that callers are not blocked by the file walk.
        ScannerRunnable scanner = new ScannerRunnable(this);
        Thread scanThread = new Thread(scanner, "Printable Scanner");
        scanThread.start();
    }

    /**
     * Clear the current scan index.
     */
    public final void clearIndex() {
        // Null selection deletes every row in the provider.
        resolver.delete(PrintableProvider.CONTENT_URI, null, null);
    }

    /**
     * Stop this scanner. Directories not yet scanned are skipped.
     */
    public void stop() {

        // Set before the observer list is cleared so that watch() adds no new observers
        // afterwards.
        stopped = true;
        PrintableScannerService.setRunning(service, false);

        //  Stop watching all the directories.
        synchronized (observers) {

            Iterator i = observers.iterator();

            while(i.hasNext()) {

                ((FileObserver)i.next()).stopWatching();
            }

            observers.clear();
        }
    }
}
