/*
 * Progress dialog whose cancel first does the normal cancel, then finishes the activity reached
 * through the host fragment's presenter, so cancelling closes that screen.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Context;

class CancellableProgressDialog extends ProgressDialog {
    final FavouritesDialogFragment host;
    
    public CancellableProgressDialog(FavouritesDialogFragment host, Context context) {
        super(context);
        this.host = host;
    }

    @Override
    public void cancel() {
        super.cancel();
        host.presenter.activity.finish();
    }
}
