/*
 * Dialog button listener that, for any button, sends an empty message to the owning DialogHost's
 * handler.
 */
package unnamed;

import android.content.DialogInterface;
import android.os.Message;

class ClickHandler2 implements android.content.DialogInterface.OnClickListener {
	final DialogHost owner;
	
	ClickHandler2(DialogHost owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		Message.obtain(owner.handler).sendToTarget();
	}

}
