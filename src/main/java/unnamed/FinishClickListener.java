package unnamed;

import android.content.DialogInterface;

class FinishClickListener implements DialogInterface.OnClickListener
{
	final TestPageDialog dialog;
	
	FinishClickListener(final TestPageDialog parent) {
		this.dialog = parent;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		this.dialog.getActivity().finish();
	}
}
