/*
 * Wraps an intent URI as a document source by reading a persisted Printer object from the URI's
 * file path. It takes that object's formatting short name and default name and writes a formatted
 * title back into the intent extra. The extension is computed once and reused for every entry.
 * Read or I/O failures are logged and leave document, title2 and defaultName unset.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public class DocumentFileSource extends IntentUriDocument {
  private String title2;
  private Printer document;
  private String defaultName;
  private final String extension2;
  
  public DocumentFileSource(Uri uri, Intent myIntent, Context cntxt, String title) {
    super(uri, myIntent, cntxt);
    // readMimeType is overridden below to ignore the intent, so the extension always comes from
    // the fixed type string at index 4.
    final String ext = this.readMimeType(myIntent);
    this.extension2 = FileTypes.extensionForName(ext);
    {
      FileInputStream fis = null;
      try {
        fis = new FileInputStream(uri.getPath());
        Printer document = (Printer) ObjectPersister.readObjectValue(new DataReader(fis));
        this.document = document;
        this.title2 = document.getFormatting().getShortName();
        this.defaultName = document.getFormatting().getDefaultName();
        this.title = String.format(StringsFacade.lookup(1129270867, 24), this.title2);
        myIntent.putExtra("com.directoffice.android.intent.extra.TITLE", this.title);
      }catch(FileNotFoundException e) {
        Logger2.logException(e);
      }catch(IOException e) {
        Logger2.logException(e);
      }finally {
        // Close failures are swallowed so they cannot replace an error already logged from the
        // read.
        if(fis != null) {
          try {
            fis.close();
          }catch(IOException e) {
          };
        };
      };
    };
  }
  
  @Override
  public String getNameAt(int index) {
    // Every index resolves to the first path, so this source behaves as a single entry.
    return getPathAt(0);
  }
  
  @Override
  public String getEntryExtension(int index) {
    return this.extension2;
  }
  
  @Override
  protected String readMimeType(Intent myIntent) {
    return FileTypes.typeStringAt(4);
  }
  
  @Override
  public String getFileExtension() {
    return this.extension2;
  }
}
