package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * Document source that falls back to in-memory text when an entry has no usable Uri.
 */
public class FallbackStreamSource extends IntentUriDocument {
    /**
     * The name used when an entry has no path to parse to a Uri. It is resolved once per instance
     * through the string lookup.
     */
    private final String defaultName = StringsFacade.lookup(0x434f4e53, 6);
    private final String fallbackText;
    public FallbackStreamSource(Uri uri, Intent intent, Context context, String s) {
        super(uri, intent, context);
        fallbackText = s;
    }

    /**
     * Returns the inherited name when the entry has a path, and the fixed default name otherwise.
     */
    @Override
    public final String getNameAt(int i) {
        if( getPathAt(i) != null )
            return super.getNameAt(i);
        else
            return defaultName;
    }

    @Override
    public final String getEntryExtension(int i) {
        if( getPathAt(i) != null )
            return super.getEntryExtension(i);
        else
            return ".txt";
    }

    @Override
    public final InputStream openStreamAt(int i) throws IOException {
        InputStream inputstream = null;
        try {
            if( getPathAt(i) != null )
                inputstream = super.openStreamAt(i);
            else if( fallbackText != null ) {
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                byte bytes[] = fallbackText.getBytes("UTF8");
                baos.write(bytes);
                baos.close();
                inputstream = new ByteArrayInputStream(baos.toByteArray());
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // This covers both a swallowed FileNotFoundException and a null fallback text, so the
        // method never returns null.
        if( inputstream != null )
            return inputstream;
        else
            throw new IOException();
    }

    @Override
    public final String getFileExtension() {
        if( getPathAt(0) != null )
            return super.getEntryExtension(0);
        else
            return ".txt";
    }

    @Override
    public String getComment() {
        return fallbackText;
    }

}
