/*
 * Base for printer screens that never load printers themselves and treat the presenter as a
 * PrinterPresenter. It enables filtering and fast scrolling on the list and resumes a print job once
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

	protected PrinterPresenter getPrintSession () {
		return (PrinterPresenter)presenter;
	}

	@Override public final void onActivityResult2 ( int requestCode, int resultCode, Intent data ) {
		PrinterPresenter session= getPrintSession ();
		// result of the credentials request
		if ( requestCode == 21059 )
			if ( session != null )
				switch ( resultCode ) {
					// A successful result restores the session state carried in the returned
					// serializable extra, moves to stage 2 and marks credentials as provided, then
					// runs resumeJob and startJob. Other result codes change nothing here.
					case Activity.RESULT_OK: {
						session.setState ( ( (SerializableWrapper)data.getSerializableExtra ( "com.syveza.printApp.OBJECT_NEEDING_CREDENTIALS" ) ).getState () );
						session.setStage ( 2 );
						session.credentialsProvided= true;
						session.resumeJob ();
						session.startJob ();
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
