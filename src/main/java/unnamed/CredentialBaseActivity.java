/*
 * Base for printer screens that never load printers themselves and treat the presenter as a
 * PrinterSearch. It enables filtering and fast scrolling on the list and resumes a print job once
 * credentials come back.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuInflater;
import android.widget.ListView;

public abstract class CredentialBaseActivity extends PrinterConnectionFragment {

	@Override protected final boolean loadPrinters () {
		return false;
	}

	protected PrinterSearch getPrintSession () {
		return (PrinterSearch)presenter;
	}

	@Override public final void onActivityResult2 ( int requestCode, int resultCode, Intent data ) {
		PrinterSearch session= getPrintSession ();
		// result of the credentials request
		if ( requestCode == 21059 )
			if ( session != null )
				switch ( resultCode ) {
					// A successful result takes the credentials carried in the returned extra, sets the
					// retry count to 2 and marks the search running, then searches again and keeps
					// the credentials for the domain. Other result codes change nothing here.
					case Activity.RESULT_OK: {
						session.setCredentials ( ( (ArchiveEntry)data.getSerializableExtra ( "com.syveza.printApp.OBJECT_NEEDING_CREDENTIALS" ) ).getWrapped () );
						session.setRetryCount ( 2 );
						session.isSearching= true;
						session.startSearch ();
						session.notifyDomainCredentials ();
						break;
					}
				}
		super.onActivityResult2 ( requestCode, resultCode, data );
	}

	@Override protected final void configureList ( ListView view ) {
		view.setTextFilterEnabled ( true );
		view.setFastScrollEnabled ( true );
	}

	@Override public void onCreateOptionsMenu ( final Menu menu, final MenuInflater inflater ) {
		super.onCreateOptionsMenu ( menu, inflater );
	}
}
