/*
 * Starts the list of printer search methods for a printer at home; manual and directory search are left out. The result comes back to
 * AddPrintersWizard.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.syveza.printApp.AddPrintersWizard;
import com.syveza.printApp.MOTOPRINTAddPrinters;

public class AtHomeClickListener implements View.OnClickListener {

    final AddPrintersWizard owner;

    public AtHomeClickListener(AddPrintersWizard wizard) {
        owner = wizard;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(owner, MOTOPRINTAddPrinters.class);
        intent.putExtra(AddPrintersWizard.filterAction, AddPrintersWizard.flagOff);
        owner.startActivityForResult(intent, ActivityResultHandler.SEARCH_REQUEST_CODE);
    }
}
