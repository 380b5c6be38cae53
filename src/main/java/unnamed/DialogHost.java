/*
 * The host of a dialog: the handler that the dialog's button (ClickHandler2) sends its message to.
 */
package unnamed;

import android.os.Handler;

class DialogHost {
	final Handler handler;

	DialogHost(Handler handler) {
		this.handler = handler;
	}
}
