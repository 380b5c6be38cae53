/*
 * Supplies a CredentialPrinterProvider as its presenter and inflates the server printer list
 * menu before the superclass handles the options menu.
 */
package unnamed;

import android.view.Menu;
import android.view.MenuInflater;

import com.syveza.motoprint.mobile.R;

/**
 * Lists the printers of a server.
 */
public class ServerPrintersActivity2 extends CredentialBaseActivity {

	@Override
	protected PrinterPresenter createPresenter() {
		return new CredentialPrinterProvider(this);
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		inflater.inflate(R.menu.server_printers_list, menu);
		super.onCreateOptionsMenu(menu, inflater);
	}

}
