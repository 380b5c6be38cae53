/*
 * The filter box and the action bar's search view of the older discovery list SearchHolder: the
 * typed text is kept in the list's model, so that it comes back with a new view, and filters the
 * list; the box's cancel button is enabled while there is text to clear.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.SearchView;

class HolderSearchFilter implements TextWatcher, SearchView.OnQueryTextListener
{
   private final SearchHolder holder;

   HolderSearchFilter( SearchHolder holder )
   {
      this.holder = holder;
   }

   private void applyFilter( CharSequence text )
   {
      this.holder.model.firstLabel = text.toString();
      this.holder.model.adapter.getFilter().applyFilter( text );
   }

   @Override
   public void beforeTextChanged( CharSequence text, int start, int count, int after )
   {
   }

   @Override
   public void onTextChanged( CharSequence text, int start, int before, int count )
   {
      this.applyFilter( text );
      if (this.holder.cancelSearchButton != null)
         this.holder.cancelSearchButton.setEnabled( text.length() != 0 );
   }

   @Override
   public void afterTextChanged( Editable text )
   {
   }

   @Override
   public boolean onQueryTextChange( String text )
   {
      this.applyFilter( text );
      return true;
   }

   @Override
   public boolean onQueryTextSubmit( String text )
   {
      return false;
   }
}
