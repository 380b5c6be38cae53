/*
 * Turns file system events on one directory into listener calls. Visible, supported files that are
 * finished or moved in are reported as added, deleted or moved-out entries as removed, and created
 * or moved-in directories as modified.
 */
package unnamed;

import android.os.FileObserver;

import com.syveza.printApp.PrintableScannerService;

import java.io.File;

class DirectoryWatcher extends FileObserver
{
    final FileScanner listener;
    private final String watchPath;
    
    DirectoryWatcher(FileScanner listener, String path)
    {
        super(path);
        this.listener = listener;
        // The trailing slash lets event names be appended directly to build a full path.
        watchPath = path + "/";
    }
    
    @Override
    public void onEvent(int event, String path)
    {
        try
        {
            final File f = new File(watchPath + path);
            
            switch (event)
            {
            case FileObserver.CLOSE_WRITE:
            case FileObserver.MOVED_TO:
                // Dot-named and hidden files are skipped, and the existence check drops files that
                // are already gone by the time the event is handled.
                if (f.exists() && !f.getName().startsWith(".") && !f.isHidden()
                    && PrintableScannerService.isValidType(f, FileTypes.indexOfMimeType(path)))
                {
                    listener.insert(f);
                }
                break;
            case FileObserver.MOVED_FROM:
            // No existence or type check is made here, since the entry no longer exists at this
            // path.
            case FileObserver.DELETE:
                listener.remove(f);
                break;
                
            // Events for directories carry the 0x40000000 flag.
            case 0x40000000 | FileObserver.MOVED_TO:
            case 0x40000000 | FileObserver.CREATE:
                if (f.exists() && !f.getName().startsWith("."))
                    listener.scanDirectory(f);
                break;
            }
        }
        catch (Throwable x)
        {
            // Errors while handling an event are ignored.
        }
    }
}
