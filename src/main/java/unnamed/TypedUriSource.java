/*
 * A contact, addressed by a content Uri, as a DocumentSource2 with one entry of serialized
 * contact data (the ".pimc" type 14): the form of ContactsVcardProvider that IntentMediaResolver
 * creates. mediaTypeOf classifies a Uri (14 a contact, 28 a vCard, -1 neither); open reads it.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

public class TypedUriSource extends IntentUriDocument {
    private final String contentType;

    public TypedUriSource(Uri contactUri, Intent intent, Context context) {
        super(contactUri, intent, context);
        overrideMimeType = FileTypes.typeStringAt(14);
        contentType = StringsFacade.lookup(1129270867, 5);
    }

    public static int mediaTypeOf(String mimeType, Uri uri) {
        return ContactsVcardProvider.detectType(mimeType, uri);
    }

    public static InputStream open(DocumentSource2 source, int mediaType, Uri contactUri) throws IOException {
        source.overrideMimeType = FileTypes.typeStringAt(14);
        return ContactsVcardProvider.readContact(source.getContentResolver(), mediaType, contactUri);
    }

    @Override
    protected boolean isDeleteRequested(Intent intent) {
        return false;
    }

    @Override
    public String getNameAt(int pos) {
        return contentType;
    }

    @Override
    public String getEntryExtension(int pos) {
        return ".pimc";
    }

    @Override
    public String getFileExtension() {
        return ".pimc";
    }
}
