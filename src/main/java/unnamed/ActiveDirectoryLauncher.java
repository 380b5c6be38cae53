/*
 * Opens the screen that finds printers through the directory of a print server
 * (ServerPrintersActivity2, whose presenter looks them up through LDAP) as a fragment, with the
 * launching intent's extras and its title ids; its result comes back to the given fragment.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.syveza.motoprint.mobile.R;
import com.syveza.printApp.MainFrag;

public final class ActiveDirectoryLauncher extends BaseFragment {

    public static void show(Fragment fragment, FragmentActivity activity) {
        ServerPrintersActivity2 printerListFragment = new ServerPrintersActivity2();
        Intent intent = activity.getIntent();
        Bundle extras = intent.getExtras();
        Bundle bundle = (extras != null) ? new Bundle(extras) : new Bundle();
        bundle.putInt("com.syveza.title_id", R.string.active_directory_work);
        bundle.putInt("com.syveza.parent_title_id", R.string.add_printers);
        printerListFragment.setArguments(bundle);
        printerListFragment.setTargetFragment(fragment, 21317);
        MainFrag.showFragment(activity, printerListFragment);
    }
}
