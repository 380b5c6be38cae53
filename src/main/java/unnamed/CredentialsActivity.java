/*
 * Base fragment for a printer search that never loads printers itself and reacts when a
 * credentials request returns. When request 21059 comes back with RESULT_OK, it unwraps the
 * credentials from the returned entry, gives them to the PrinterSearch presenter, sets the retry
 * count to 2, marks the presenter as searching, starts the search and notifies. Every result is
 * still passed on to the superclass.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuInflater;
import android.widget.ListView;

public abstract class CredentialsActivity extends PrinterConnectionFragment
{

    @Override
    protected final boolean loadPrinters()
    {
        return false;
    }

    protected PrinterSearch getPresenter()
    {
        // The presenter must be a PrinterSearch; any other type makes this cast throw
        // ClassCastException.
        return (PrinterSearch) presenter;
    }

    @Override
    public final void onActivityResult2( final int requestCode, final int resultCode, final Intent data )
    {
        final PrinterSearch context = getPresenter();
        if( requestCode == 21059 && context != null )
        {
            switch( resultCode )
            {
                case Activity.RESULT_OK:
                    // On RESULT_OK the returned Intent is expected to carry an ArchiveEntry under
                    // this extra key.
                    final ArchiveEntry entry = (ArchiveEntry) data.getSerializableExtra( "com.syveza.printApp.OBJECT_NEEDING_CREDENTIALS" );
                    final EventArg dm = entry.getWrapped();
                    context.setCredentials( dm );
                    context.setRetryCount( 2 );
                    context.isSearching = true;
                    context.startSearch();
                    context.notifyDomainCredentials();
                    break;
            }
        }

        // Runs for every request and result code, including the credentials result handled above.
        super.onActivityResult2( requestCode, resultCode, data );
    }

    @Override
    protected final void configureList( final ListView view )
    {
        view.setTextFilterEnabled( true );
        view.setFastScrollEnabled( true );
    }

    @Override
    public void onCreateOptionsMenu( final Menu menu, final MenuInflater inflater )
    {
        super.onCreateOptionsMenu( menu, inflater );
    }
}
