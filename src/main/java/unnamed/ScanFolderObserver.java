/*
 * Watches one directory on behalf of a FileScanner. Files that finish writing or move in are
 * inserted when they are visible and of a valid type. Files that move out or are deleted are
 * removed, and new subdirectories are scanned. An error while handling an event is logged instead
 * of thrown.
 */
package unnamed;

import android.os.FileObserver;
import android.util.Log;

import com.syveza.printApp.PrintableScannerService;

import java.io.File;

class ScanFolderObserver extends FileObserver {
  final FileScanner scanListener;
  private final String directoryPrefix;


  ScanFolderObserver(FileScanner scanListener, String path) {
    super(path);
    this.scanListener = scanListener;
    // Event paths are relative to the watched directory, so this prefix rebuilds the full file
    // path.
    directoryPrefix = path + "/";
  }

  @Override
  public void onEvent(int event, String path) {
    try {
      File file = new File(directoryPrefix + path);
      switch (event) {
        case FileObserver.CLOSE_WRITE:
        case FileObserver.MOVED_TO :
          if(file.exists()){
            // Names starting with a dot and hidden files are never inserted.
            if(!file.getName().startsWith(".") && !file.isHidden()){
              int fTypeInd = FileTypes.indexOfMimeType(path);
              if(PrintableScannerService.isValidType( file, fTypeInd)){
                scanListener.insert(file);
              }
            }
          }
          break;
        case FileObserver.MOVED_FROM:
        case FileObserver.DELETE:
          scanListener.remove(file);
          break;
        // MOVED_TO and CREATE with the directory flag set
        case 1073741952:
        case 1073742080:
          if(file.exists() && !file.getName().startsWith(".")){
            scanListener.scanDirectory(file);
          }
          break;
        default:
          break;
      }
    }
    catch (Throwable e) {
      Log.e("ScanFolderObserver", "Failed to handle file event " + event + " for " + path, e);
    }
  }
}
