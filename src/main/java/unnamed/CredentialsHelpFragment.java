/*
 * Credentials help screen that supplies fixed raw-content and title resource IDs to
 * HelpDialogFragment; show3 presents it as a dialog or as a separate activity.
 */
package unnamed;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.syveza.motoprint.mobile.R;
import com.syveza.printApp.PrintAppBase;
import com.syveza.printApp.WrapperActivity;

public class CredentialsHelpFragment
extends HelpDialogFragment
{

	protected int getContentResId()
	{
		return R.raw.credentials_help_content;
	}
	
	protected int getTitleResId()
	{
		return R.string.credentials_help;
	}
	
    /**
     * In dual pane this shows the help dialog; otherwise it opens WrapperActivity with
     * ToLaunch set to 1.
     */
    static void show3(Fragment parent)
    {
        if(PrintAppBase.dualPane)
        {
            HelpDialogFragment dialog = new CredentialsHelpFragment();
            dialog.show(parent.getFragmentManager(), "LogonHelp");
		} else
		{
			// Single-pane path: starts a full activity instead of a dialog, using the parent
			// fragment's hosting activity as the Intent context.
			FragmentActivity activity = parent.getActivity();
			Intent intent = new Intent(activity,WrapperActivity.class);
			intent.putExtra("ToLaunch", 1);
			activity.startActivity(intent);		
		}
    }
	
}
