/*
 * Supplies an input stream for one Android raw resource chosen by id. Each openStream call opens
 * it again, and the caller must close the returned stream.
 */
package unnamed;

import android.content.Context;

import java.io.InputStream;

public class RawResourceSource implements StreamSource2 {

    private final Context context;
    private final int resourceId;

    public RawResourceSource(Context context, int resourceId) {
        this.context = context;
        this.resourceId = resourceId;
    }

    @Override
    public InputStream openStream() {
        return this.context.getResources().openRawResource(this.resourceId);
    }
}
