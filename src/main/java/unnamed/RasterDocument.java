/*
 * Document source for a raster page kept in the application's picture cache, keyed by the string
 * form of the document URI. The constructor requires the application context to be a PrintAppBase
 * and fetches the picture up front. Every page reports the same file name, and the extension is
 * always .rasb.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Picture;
import android.net.Uri;

import com.syveza.printApp.PrintAppBase;

public class RasterDocument extends UriDocumentSource {

    /** The id of the document, taken from its URI. */
    private final String id;

    /** The picture of the document, looked up by its id. */
    private Picture picture;

    public RasterDocument(Uri docUri, Intent docInfo, Context context, String sortKey) {
        super(docUri, docInfo, context);

        this.id = docUri.toString();
        // Fails with IllegalArgumentException before the picture cache is touched.
        if (!(context.getApplicationContext() instanceof PrintAppBase)) {
            throw new IllegalArgumentException("Application context needs to extend PrintAppBase");
        }
        PrintAppBase app = (PrintAppBase)context.getApplicationContext();
        this.picture = app.getPictureCache().getPicture(this.id);
    }

    @Override
    public String getEntryName(int pageNum) {
        // pageNum is ignored, so every page maps to the first URI.
        return getUri(0);
    }

    @Override
    public final String getFileExtension() {
        return ".rasb";
    }
}
