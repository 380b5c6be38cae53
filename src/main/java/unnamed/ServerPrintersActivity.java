/*
 * Printer list screen that uses a CredentialsPrompt as its presenter and inflates the
 * server_printers_list menu before calling the base menu setup.
 */
package unnamed;

import android.view.Menu;
import android.view.MenuInflater;

import com.syveza.motoprint.mobile.R;

public class ServerPrintersActivity extends CredentialBaseActivity
	{

		@Override
		protected PrinterPresenter createPresenter()
			{
				return new CredentialsPrompt(this);
			}

		@Override
		public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
			{
				inflater.inflate(R.menu.server_printers_list, menu);
				super.onCreateOptionsMenu(menu, inflater);
			}
	}
