/*
 * Shows the manual-add help, either as a dialog fragment or, when dialogs are off, by starting
 * WrapperActivity with a ToLaunch extra. The subclass only supplies the title and raw content
 * resource ids to HelpDialogFragment.
 */
package unnamed;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.syveza.motoprint.mobile.R;
import com.syveza.printApp.PrintAppBase;
import com.syveza.printApp.WrapperActivity;

public class ManualHelpDialog extends HelpDialogFragment
{	
	static public void showManualHelp(Fragment parent)
	{
		// PrintAppBase.dualPane is a global switch; on the activity path the parent must be
		// attached, since getActivity returns null otherwise.
		if (PrintAppBase.dualPane)
		{
			ManualHelpDialog frag = new ManualHelpDialog();
			frag.show(parent.getFragmentManager(), "ManualHelp");
		}
		else
		{
			FragmentActivity activity = parent.getActivity();
			Intent intent = new Intent(activity, WrapperActivity.class);
			intent.putExtra("ToLaunch", 11);
			activity.startActivity(intent);
		}
	}

	@Override
	protected int getTitleResId() 
	{ return R.string.manual_help_title; }
	
	@Override
	protected int getContentResId() 
	{ return R.raw.manual_add_help; }
}
