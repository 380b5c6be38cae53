/*
 * FragmentPane that creates a new FavouritesDialogFragment each time one is requested and passes
 * its bundle and the value 8 to the base class.
 */
package unnamed;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.Window;

import com.syveza.motoprint.mobile.R;
import com.syveza.printApp.PrintAppBase;

/**
 * Pane that hosts a {@link FavouritesDialogFragment}.
 */
public class ConfigPane extends FragmentFactory
{
    /**
     * Constructor.
     * @param bundle arguments to be passed into the delegate fragment.
     */
    public ConfigPane(Bundle bundle)
    {
        super(bundle, 8);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Fragment getFragment()
    {
        return new FavouritesDialogFragment();
    }

    /**
     * {@inheritDoc}
     * @param activity activity to request progress bar window feature
     */
    @Override
    public void attachActivity(FragmentActivity activity)
    {
        // The branches are alternatives: with the shared flag set, the activity gets the
        // indeterminate progress feature and keeps its theme; otherwise it gets the dialog theme.
        // Android only accepts requestWindowFeature before content is set.
        if (PrintAppBase.singlePane)
        {
            activity.requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS );
        }
        else
        {
            activity.setTheme(R.style.DialogThemeSelector);
        }
    }
}
