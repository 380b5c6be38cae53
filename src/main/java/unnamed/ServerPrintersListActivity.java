/*
 * Adds the server printers list menu to the options menu, and supplies a CredentialPrinterProvider
 * as the screen's presenter.
 */
package unnamed;

import android.view.Menu;
import android.view.MenuInflater;

import com.syveza.motoprint.mobile.R;

public class ServerPrintersListActivity extends CredentialsActivity {

    @Override
    protected PrinterPresenter createPresenter() {
        return new CredentialPrinterProvider(this);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // This screen's menu items are inflated first, and the superclass then adds its own to the
        // same menu.
        inflater.inflate(R.menu.server_printers_list, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }
}
