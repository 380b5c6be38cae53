/*
 * Describes an object that owns a support-library Fragment and links it to a FragmentManager or
 * FragmentActivity; everything is abstract, so the behaviour lives in implementers.
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

public abstract interface FragmentHost
{
  public abstract Fragment getFragment();

  public abstract void attachFragment(Fragment paramFragment,
                                      FragmentManager paramFragmentManager);

  public abstract void attachActivity(FragmentActivity paramFragmentActivity);

  public abstract void replaceFragment(FragmentActivity paramFragmentActivity,
                                       int paramInt1, int paramInt2);
}
