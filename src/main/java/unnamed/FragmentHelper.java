/*
 * BaseFragment subtype whose only addition is a static attach hook that shows the shares help for
 * a fragment and activity.
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

public class FragmentHelper
  extends BaseFragment
{
  /**
   * Delegates entirely to SharesHelpFragment.showSharesHelp.
   */
  public static final void attach(Fragment fragment, FragmentActivity activity)
  {
    SharesHelpFragment.showSharesHelp(fragment, activity);
  }
}
