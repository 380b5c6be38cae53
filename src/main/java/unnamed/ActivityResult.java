/*
 * Immutable holder that bundles a request code, a result code and the returned Intent, each set
 * once in the constructor.
 */
package unnamed;

import android.content.Intent;

public class ActivityResult {

    public final int requestCode;

    public final int resultCode;

    public final Intent data;

    public ActivityResult(int requestCode, int resultCode, Intent data)
    {
        this.requestCode = requestCode;
        this.resultCode = resultCode;
        this.data = data;
    }
}
