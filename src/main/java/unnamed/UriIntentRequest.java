/*
 * Document request whose delete check answers true for every intent and whose getTypeAt returns
 * the name given at construction for any index.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class UriIntentRequest extends IntentUriDocument {
    private final String fixedName;

    public UriIntentRequest(Uri uri, Intent intent, Context ctx, String name) {
        super(uri, intent, ctx);
        fixedName = name;
    }

    @Override
    protected boolean isDeleteRequested(Intent intent) {
        return true;
    }

    @Override
    public final String getTypeAt(int index) {
        return fixedName;
    }
}
