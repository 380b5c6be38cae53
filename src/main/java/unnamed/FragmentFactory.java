/*
 * Builds and attaches the fragment for one numeric screen type that is fixed at construction. The
 * constructor reads the saved-state bundle once: for type 9 it restores the show-add-printers
 * flag, and for every type it records whether a CredentialsRequest is stored. getFragment maps the
 * type to a new fragment instance. attachFragment then writes title and flag arguments into that
 * fragment and adds it to the details container in a single transaction. attachActivity requests
 * the progress window feature, and replaceFragment pops the back stack.
 */
package unnamed;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.Window;

import com.syveza.motoprint.mobile.R;
import com.syveza.printApp.PrintAppBase;

public class FragmentFactory implements FragmentHost
{

    /**
     * getFragment, attachFragment and attachActivity all branch on this value.
     */
    final int fragmentType;
    final boolean showAddPrinters;
    // Type 5 hosts the credentials dialog of the object that asks for them (DialogTags.show or
    // CredentialsDialog.showCredentials).
    final boolean credentialsRequest;

    public FragmentFactory(Bundle savedInstanceState, int type0)
    {
        fragmentType = type0;
        if (fragmentType == 9 && savedInstanceState != null)
            showAddPrinters = savedInstanceState.getBoolean("com.syveza.printApp.MainFrag.SHOW_ADD_PRINTERS", false);
        else
            showAddPrinters = false;
        // Evaluated for every type, but only type 5 reads it; a null bundle gives false.
        credentialsRequest = savedInstanceState != null
                && savedInstanceState.getSerializable("com.syveza.printApp.OBJECT_NEEDING_CREDENTIALS") instanceof CredentialsRequest;
    }

    @Override
    public Fragment getFragment()
    {
        Fragment fragment = null;
        switch (fragmentType)
        {
        case 1:
            fragment = new CredentialsHelpFragment();
            break;

        case 5:
            fragment = credentialsRequest ? new DialogTags() : new CredentialsDialog();
            break;

        case 7:
            fragment = new PrintSetupDialog();
            break;

        case 9:
            fragment = new AddPrinterFragment();
            break;

        case 10:
            fragment = new ServerPrintersActivity2();
            break;

        case 11:
            fragment = new ManualHelpDialog();
            break;

        // Any other type returns null.
        default:
            break;
        }
        return fragment;
    }

    @Override
    public void attachFragment(Fragment fragment, FragmentManager fragmentManager)
    {
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Amends the fragment's existing argument bundle in place, so the fragment must already
        // carry arguments before this call.
        Bundle args = fragment.getArguments();
        switch (fragmentType)
        {
        case 9:
            args.putInt("com.syveza.title_id", R.string.add_printers);
            args.putBoolean("com.syveza.printApp.MainFrag.SHOW_ADD_PRINTERS", showAddPrinters);
            break;
            
        case 10:
            args.putInt("com.syveza.title_id", R.string.printer_shares);
            break;
            
        default:
            break;
        }
        fragment.setArguments(args);
        // commit schedules the add, so the fragment is not attached when this method returns.
        fragmentTransaction.add(R.id.details_frag, fragment).commit();
    }

    @Override
    public void attachActivity(FragmentActivity sourceActivity)
    {
        // Requests the progress feature in single-pane layouts, or for type 9 whenever dual pane
        // is off. Android accepts window features only before content is set, so this must run
        // before the activity sets its content.
        if (PrintAppBase.singlePane || (PrintAppBase.dualPane == false && fragmentType == 9))
            sourceActivity.requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
    }

    @Override
    public void replaceFragment(FragmentActivity sourceActivity, int fragId, int param)
    {
        FragmentManager fragmentManager;
        // Only fragId 0 has an effect: it pops the top back-stack entry, if the manager exists.
        if (fragId == 0)
        {
            fragmentManager = sourceActivity.getSupportFragmentManager();
            if (fragmentManager != null)
                fragmentManager.popBackStack();
        }
    }

}
