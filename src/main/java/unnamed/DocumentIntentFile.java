/*
 * Wraps a document opened through an intent. The constructor opens the URI's path as a local file,
 * loads it through DocumentLoader, and reads the short and default names from its formatting. It
 * builds a title from the short name and stores it both in the title field and as an intent extra.
 * A FileNotFoundException or IOException is logged, and the document and names then stay null. The
 * extension is fixed when the object is built and returned for every index.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public class DocumentIntentFile extends UriDocumentSource
{
    private final String extension;
    private Printer document;
    private String shortName;
    private String defaultName;
    
    public DocumentIntentFile(final Uri uri, final Intent intent, final Context context, final String title1) {
        super(uri, intent, context);
        // getIntentMimeType is overridden below to ignore the intent, so this extension is the
        // same for every intent.
        this.extension = FileTypes.extensionForName(this.getIntentMimeType(intent));
        FileInputStream input = null;
        try {
            // Uses only the URI's path, so this works only when that path names a readable local
            // file.
            input = new FileInputStream(uri.getPath());
            // The cast is outside the catch blocks. A loaded object that is not a Printer throws
            // ClassCastException out of the constructor.
            this.document = (Printer) ObjectPersister.readObjectValue(new DataReader(input));
            this.shortName = this.document.getFormatting().getShortName();
            this.defaultName = this.document.getFormatting().getDefaultName();
            // The formatted title replaces the title field only on this success path; after a
            // failure the inherited value stays as it was.
            this.title = String.format(StringsFacade.lookup(1129270867, 24), this.shortName);
            intent.putExtra("com.directoffice.android.intent.extra.TITLE", this.title);
        }
        catch (FileNotFoundException ex2) {
            Log.logThrowable(ex2);
        }
        catch (IOException ex3) {
            Log.logThrowable(ex3);
        }
        finally {
            // The stream is closed on every path, and any error while closing is ignored.
            if (input != null) {
                try {
                    input.close();
                }
                catch (IOException ex) {}
            }
        }
    }
    
    @Override
    public String getEntryName(final int num) {
        // The index is ignored, so every index returns the first URI.
        return this.getUri(0);
    }
    
    @Override
    public String getFileSuffix(final int num) {
        // Ignores the index and returns the single extension fixed in the constructor.
        return this.extension;
    }
    
    @Override
    protected String getIntentMimeType(final Intent intent) {
        // Always returns the same MIME type, whatever the intent holds.
        return FileTypes.typeStringAt(4);
    }
    
    @Override
    public String getFileExtension() {
        return this.extension;
    }
}
