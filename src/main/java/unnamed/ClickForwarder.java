/*
 * Forwards each click on the view to the dialog's handleClick.
 */
package unnamed;

import android.view.View;

class ClickForwarder implements View.OnClickListener
{
	final Dialog2 dialog;
	
	ClickForwarder (Dialog2 dialog)
	{
		this.dialog = dialog;
	}

	@Override
	public void onClick (View v)
	{
		dialog.handleClick ();

	}

	
}
