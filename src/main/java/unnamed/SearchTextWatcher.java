/*
 * Watches a search box, filtering a printer list as the user types and enabling the cancel-search
 * button only while the box is non-empty. Each constructor sets exactly one of the two targets,
 * and onTextChanged checks the favourites screen first. Only onTextChanged acts; the other two
 * callbacks do nothing.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.syveza.printApp.Favourites;

public class SearchTextWatcher implements TextWatcher
{
    final PrinterConnectionFragment holder;

    /** Set instead of the holder on the older favourites screen, whose list it filters. */
    final Favourites favourites;

    public void afterTextChanged( Editable editable )
    {
    }

    public void beforeTextChanged( CharSequence charsequence, int i, int j, int k )
    {
    }

    public void onTextChanged( CharSequence sequence, int i, int j, int k )
    {
        if(favourites != null)
        {
            FavouritesState state = Favourites.getState(favourites);
            // The adapter may be null; filtering is then skipped, but the button state is still
            // updated.
            if(state.printerAdapter != null)
                state.printerAdapter.getFilter().applyFilter(sequence);
            Favourites.getCancelSearchButton(favourites).setEnabled(sequence.length() != 0);
            return;
        }
        // The query text is stored on the presenter as well as being applied to the adapter's
        // filter.
        holder.presenter.filter = sequence.toString();
        holder.presenter.adapter.getFilter().applyFilter(sequence);
        
        if(sequence.length() == 0)
        {
            holder.cancelSearchButton.setEnabled(false);
        }
        else
        {
            holder.cancelSearchButton.setEnabled(true);
        }
    }

    SearchTextWatcher( PrinterConnectionFragment searchholder )
    {
        super();
        
        holder = searchholder;
        favourites = null;
    }

    public SearchTextWatcher( Favourites favourites )
    {
        holder = null;
        this.favourites = favourites;
    }
}
