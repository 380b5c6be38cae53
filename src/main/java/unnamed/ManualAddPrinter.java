/*
 * Builds the manual printer-add fragment and gives it the activity's intent extras plus two title
 * resource ids. It then shows the fragment through MainFrag, with the calling fragment as its
 * target.
 */
package unnamed;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.syveza.motoprint.mobile.R;
import com.syveza.printApp.MainFrag;

/**
 * Opens the screen for adding a printer manually.
 */
public class ManualAddPrinter extends BaseFragment
{
   public static final void show( final Fragment parent, final FragmentActivity mainActivity ) {
      final ManualAddFragment newPolicyDlg = new ManualAddFragment();

      // Pass the activity's extras on to the new fragment.
      final Bundle intent = mainActivity.getIntent().getExtras();

      // When the activity has no extras, an empty Bundle is used, so the title ids are still set.
      Bundle arguments;
      if ( intent != null )
      {
         arguments = new Bundle( intent );
      }
      else
      {
         arguments = new Bundle();
      }

      arguments.putInt( "com.syveza.title_id", R.string.manual_add_title );
      arguments.putInt( "com.syveza.parent_title_id", R.string.add_printers );
      newPolicyDlg.setArguments( arguments );

      // Results reach the parent through the target-fragment link under this request code.
      newPolicyDlg.setTargetFragment( parent, 21317 );
      MainFrag.showFragment( mainActivity, newPolicyDlg );
   }
}
