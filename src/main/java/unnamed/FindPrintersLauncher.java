/*
 * Opens a Host fragment with the find-printers title and add-printers parent title, built on a
 * copy of the activity's launch extras. The calling fragment is registered as its target with
 * request code 21317.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.syveza.motoprint.mobile.R;
import com.syveza.printApp.MainFrag;

public final class FindPrintersLauncher  extends BaseFragment {

    public static void show(Fragment fragment, FragmentActivity activity) {
        Bundle bundle;
        Host printerListFragment = new Host();
        Intent intent = activity.getIntent();
        Bundle extras = intent.getExtras();
        // A fresh Bundle keeps the added title keys out of the intent's own extras; without
        // extras, only the two title ids are passed.
        if (extras != null) {
            bundle = new Bundle(extras);
        } else {
            bundle = new Bundle();
        }
        bundle.putInt("com.syveza.title_id", R.string.find_printers);
        bundle.putInt("com.syveza.parent_title_id", R.string.add_printers);
        printerListFragment.setArguments(bundle);
        printerListFragment.setTargetFragment(fragment, 21317);
        MainFrag.showFragment(activity, printerListFragment);
    }
}
