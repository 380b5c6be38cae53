/*
 * Supplies the stream for a UriStreamSource by opening, through the inherited resolver and
 * Contacts.People, the photo of the contact at the stored URI.
 */
package unnamed;

import android.content.ContentResolver;
import android.net.Uri;
import android.provider.Contacts;

import com.syveza.printApp.ContactExtractorSdk3;

import java.io.InputStream;

public class ContactPhotoLoader extends UriStreamSource {
    final ContactExtractorSdk3 sdk;
    public ContactPhotoLoader(ContactExtractorSdk3 sdk, ContentResolver resolver, Uri uri) {
        super(resolver, uri);
        this.sdk = sdk;
    }

    @Override
    protected InputStream openStream() {
        return Contacts.People.openContactPhotoInputStream(resolver, uri);
    }

}
