/*
 * Opens the manual printer-add screen as a fragment and passes on the launching intent's extras
 * plus title resource ids. The result is wired back to the calling fragment.
 */
package unnamed;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.syveza.motoprint.mobile.R;
import com.syveza.printApp.MainFrag;

public class AddPrinterDialogs extends DialogHelper {
	public static final void showAddPrinterDialog(
			final Fragment currentFragment, final FragmentActivity activity) {
		ManualAddFragment f = new ManualAddFragment();
		final Bundle arguments = activity.getIntent().getExtras();
		// The extras are copied into a new Bundle so the added title ids don't alter the
		// activity's intent; when there are no extras, an empty bundle is used.
		final Bundle extras = (arguments != null) ? new Bundle(arguments)
				: new Bundle();
		extras.putInt("com.syveza.title_id", R.string.manual_add_title);
		extras.putInt("com.syveza.parent_title_id",
				R.string.add_printers);
		f.setArguments(extras);
		// request code for the result delivered to the target fragment
		f.setTargetFragment(currentFragment, 21317);
		MainFrag.showFragment(activity, f);
	}
}
