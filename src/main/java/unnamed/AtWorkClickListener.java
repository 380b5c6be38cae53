/*
 * Starts the list of printer search methods for a printer at work; every search method is offered. The result comes back to
 * AddPrintersWizard.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.syveza.printApp.AddPrintersWizard;
import com.syveza.printApp.MOTOPRINTAddPrinters;

public class AtWorkClickListener implements View.OnClickListener {

    final AddPrintersWizard owner;

    public AtWorkClickListener(AddPrintersWizard wizard) {
        owner = wizard;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(owner, MOTOPRINTAddPrinters.class);
        intent.putExtra(AddPrintersWizard.filterAction, AddPrintersWizard.flagOn);
        owner.startActivityForResult(intent, ActivityResultHandler.SEARCH_REQUEST_CODE);
    }
}
