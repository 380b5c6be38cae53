/*
 * Opens the photo of the contact at uri through the Android contacts provider, using the resolver
 * and uri kept by the base class.
 */
package unnamed;

import android.content.ContentResolver;
import android.net.Uri;
import android.provider.ContactsContract;

import com.syveza.printApp.ContactExtractorSdk5;

import java.io.InputStream;

public class ContactPhotoLoader2 extends ContentUriStream {
    final ContactExtractorSdk5 extractor;

    public ContactPhotoLoader2(ContactExtractorSdk5 contactExtractorSdk5,
            ContentResolver resolver, Uri uri) {
        super(resolver, uri);
        this.extractor = contactExtractorSdk5;
    }

    @Override
    protected InputStream openStream() {
        // The platform call returns null when the contact has no photo, so callers of openStream
        // must allow for a null stream.
        return ContactsContract.Contacts.openContactPhotoInputStream(resolver,
                uri);
    }
}
