package unnamed;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.syveza.motoprint.mobile.R;
import com.syveza.printApp.PrintAppBase;

public class DialogThemeSetup extends FragmentFactory
{

	public DialogThemeSetup(Bundle bundle)
	{
		// Passes the bundle through with the fixed value 8 for the base factory.
		super(bundle, 8);
	}

	@Override
	public Fragment getFragment()
	{
		return new FavouritesDialogFragment();
	}

	@Override
	public void attachActivity(FragmentActivity fragmentactivity)
	{
		// Single pane requests window feature 5 instead of applying the dialog theme, so the two
		// branches never both apply.
		if (PrintAppBase.singlePane)
		{
			fragmentactivity.requestWindowFeature(5);
		} else
		{
			fragmentactivity.setTheme(R.style.DialogThemeSelector);
		}
	}
}
