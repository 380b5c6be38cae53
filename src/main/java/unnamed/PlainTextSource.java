/*
 * A document source for shared plain text: an entry with a Uri is read like any other, and
 * without one the text given at construction is printed as a ".txt" entry.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

public class PlainTextSource extends UriDocumentSource {
    /**
     * The name of an entry without a Uri, looked up once per instance.
     */
    private final String defaultName = StringsFacade.lookup(1129270867, 6);
    private final String text;

    public PlainTextSource(Uri uri, Intent intent, Context context, String text) {
        super(uri, intent, context);
        this.text = text;
    }

    /**
     * The text counts as the one entry when no Uri was given.
     */
    @Override
    public int getCount() {
        return hasUris() ? super.getCount() : 1;
    }

    @Override
    public final String getEntryName(int index) {
        return getUri(index) != null ? super.getEntryName(index) : defaultName;
    }

    @Override
    public final String getFileSuffix(int index) {
        return getUri(index) != null ? super.getFileSuffix(index) : ".txt";
    }

    @Override
    public final InputStream openStream(int index) throws IOException {
        if (getUri(index) != null) {
            return super.openStream(index);
        }
        if (text == null) {
            throw new IOException();
        }
        return new ByteArrayInputStream(text.getBytes("UTF-8"));
    }

    @Override
    public final String getFileExtension() {
        return getUri(0) != null ? super.getFileSuffix(0) : ".txt";
    }

    @Override
    public String getExtraInfo() {
        return text;
    }
}
