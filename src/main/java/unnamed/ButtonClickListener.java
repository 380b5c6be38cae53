package unnamed;

import android.view.View;

class ButtonClickListener
implements View.OnClickListener
{
	final PrintSetupDialog dialog;
	ButtonClickListener(PrintSetupDialog dialog)
	{
		this.dialog = dialog;
	}
	@Override
	public void onClick(View v) {
		this.dialog.setControlsEnabled();
	}
}
