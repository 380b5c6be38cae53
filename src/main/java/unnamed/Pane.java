/*
 * Declares how a pane exposes its Fragment, attaches it through a FragmentManager, initialises it
 * from a FragmentActivity, and swaps it given an activity and two integers.
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

public abstract interface Pane
{
  public abstract Fragment getFragment();

  public abstract void attachFragment(Fragment paramFragment, FragmentManager paramFragmentManager);

  public abstract void initFragment(FragmentActivity paramFragmentActivity);

  public abstract void swapFragment(FragmentActivity paramFragmentActivity, int paramInt1, int paramInt2);
}
