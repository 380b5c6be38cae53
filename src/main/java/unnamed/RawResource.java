/*
 * Supplies an Android raw resource as a stream source.
 */
package unnamed;

import android.content.Context;

import java.io.InputStream;

public class RawResource implements StreamSource2 {

    private final Context context;
    private final int resourceId;

    public RawResource(final Context context, final int resourceId) {
        this.context = context;
        this.resourceId = resourceId;
    }

    @Override
    public InputStream openStream() {
        // Each call opens a new stream, which the caller must close.
        return context.getResources().openRawResource(resourceId);
    }
}
