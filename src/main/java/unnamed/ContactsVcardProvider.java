/*
 * Exposes one contact, addressed by a content Uri, as a single readable stream of serialized
 * contact data. The constructor registers the Uri and fixes the MIME override and content type.
 * openStream then classifies the Uri with detectType and hands it to readVcard. readVcard picks an
 * extractor, serializes the contact into memory and returns the bytes as a stream. Position-based
 * getters return the same fixed content type and ".pimc" extension for every position. The whole
 * contact is buffered in memory rather than streamed.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * This intentSource provides Contact records read through the contacts provider.
 */
public class ContactsVcardProvider extends AbstractIntentSource {
    private final String contentType;

    public ContactsVcardProvider(Uri contactUri, Intent intent, Context context) {
        super(context, intent);

        // The override is set here and again in readVcard, so it holds even when readVcard is
        // called on another source.
        this.mimeTypeOverride = FileTypes.typeStringAt(14);
        addUri(contactUri);
        // Cached once so that getEntryName and getContentTypeFor return the same value for every
        // position.
        contentType = StringsFacade.lookup(1129270867, 5);
    }

    /**
     * Detect if the uri is a Contact Uri.
     *
     * @return -1 if not a contact.
     */
    public static int detectType(String mimeType, Uri uri) {
        if (uri != null) {
            String authority = uri.getAuthority();
            // The MIME check runs before the authority check, so a MIME code of 28 wins even for a
            // contacts authority.
            int typeByMime = FileTypes.indexOfExtension(mimeType);
            if (typeByMime == 28) return typeByMime;
            // Only these two exact authority strings count as contacts; a null Uri or any other
            // authority falls through to -1.
            if (authority != null && (authority.equals("contacts") || authority.equals("com.android.contacts")))
                return 14;
        }
        return -1;
    }

    public static InputStream readVcard(AbstractIntentSource source, int contentType, Uri contactUri) throws IOException {
        source.mimeTypeOverride = FileTypes.typeStringAt(14);
        return readContact(source.getContentResolver(), contentType, contactUri);
    }

    /**
     * Serializes the contact at the Uri into memory; readVcard and TypedUriSource.open share it.
     */
    static InputStream readContact(ContentResolver resolver, int contentType, Uri contactUri) throws IOException {
        // Type 28 (a vCard file) gets a fresh VCardReader per call; every other type shares the instance
        // from getInstance.
        ContactExtractor extractor = (contentType == 28) ?
                new VCardReader() :
                ContactExtractor.getInstance();

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ContactDataWriter writer = new ContactDataWriter(out);

        Contact contact = null;
        try {
            // An IOException here is logged and rethrown, so the caller receives an exception
            // instead of an empty stream.
            contact = extractor.extractContact(resolver, contactUri);
        } catch (IOException e) {
            Log.logThrowable(e);
            throw e;
        }

        if (contact != null) {
            writer.writeContact(contact);
            // The contact is released only after the writer has consumed it; releasing it first
            // would leave nothing to write.
            contact.release();
        }

        out.close();

        // The buffered bytes are copied into a new array, so the returned stream does not depend
        // on `out` after this point.
        return new ByteArrayInputStream(out.toByteArray());
    }

    @Override
    public final String getEntryName(int position) {
        return contentType;
    }

    @Override
    public final String getFileSuffix(int position) {
        return ".pimc";
    }

    @Override
    public final InputStream openStream(int position) throws IOException {
        // This stays null only when detectType returns -1 or a FileNotFoundException is caught;
        // readVcard itself never returns null.
        InputStream result = null;
        try {
            Uri contactUri = Uri.parse(getUri(position));

            String mime = getOriginalMimeType();
            int type = detectType(mime, contactUri);
            if (type != -1) {
                result = readVcard(this, type, contactUri);
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        // Both failure paths become one bare IOException, so callers always get either a stream or
        // an exception.
        if (result == null) {
            throw new IOException();
        }

        return result;
    }

    @Override
    protected boolean readDeleteFlag(Intent intent) {
        return false;
    }

    public final String getDisplayName(int position) {
        return contentType;
    }

    public final String getPathPart(int position) {
        return null;
    }

    @Override
    public ByteReader createReader(int position) throws IOException {
        return new IndexedStream(this, position);
    }

    @Override
    public final String getFileExtension() {
        return ".pimc";
    }

    public final String getTitle() {
        return null;
    }

    public boolean isEditable() {
        return false;
    }
}
