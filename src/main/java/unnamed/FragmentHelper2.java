/*
 * BaseHelper subclass whose one static method hands a fragment and its activity straight to
 * SharesHelpFragment.showSharesHelp.
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

public class FragmentHelper2 extends BaseHelper {
	/**
	 * Passes the fragment and its activity to {@link SharesHelpFragment}.
	 */
	public static final void attachFragment(Fragment fragment, FragmentActivity activity) {
		SharesHelpFragment.showSharesHelp(fragment, activity);
	}
}
