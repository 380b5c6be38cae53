/*
 * Supplies an input stream over a contact's photo: the base class holds the resolver and URI, and
 * openStream asks Contacts.People for the photo stream of that URI.
 */
package unnamed;

import android.content.ContentResolver;
import android.net.Uri;
import android.provider.Contacts;

import com.syveza.printApp.ContactExtractorSdk3;

import java.io.InputStream;

public class ContactPhotoStream extends ContentUriStream {
    final ContactExtractorSdk3 extractor;

    public ContactPhotoStream(ContactExtractorSdk3 extractorsdk3, ContentResolver contentresolver, Uri uri) {
        super(contentresolver, uri);
        extractor = extractorsdk3;
    }

    @Override
    protected InputStream openStream() {
        return Contacts.People.openContactPhotoInputStream(resolver, uri);
    }
}
