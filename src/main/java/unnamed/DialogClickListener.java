/*
 * Sends a new copy of the dialog's start message to its target on every click, whichever button
 * was pressed.
 */
package unnamed;

import android.content.DialogInterface;
import android.os.Message;

class DialogClickListener implements DialogInterface.OnClickListener
{
	final TestPageDialog handler;

	DialogClickListener(TestPageDialog handler)
	{
		this.handler = handler;
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int whichButton)
	{
		Message.obtain(this.handler.startMessage).sendToTarget();
	}
}
