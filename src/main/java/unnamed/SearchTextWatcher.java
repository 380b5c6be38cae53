package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

class SearchTextWatcher implements TextWatcher
{
    final SearchHolder holder;

    public void afterTextChanged( Editable editable )
    {
    }

    public void beforeTextChanged( CharSequence charsequence, int i, int j, int k )
    {
    }

    public void onTextChanged( CharSequence sequence, int i, int j, int k )
    {
        holder.searchList.filterText = sequence.toString();
        holder.searchList.adapter.getFilter().applyFilter(sequence);
        
        if(sequence.length() == 0)
        {
            holder.searchButton.setEnabled(false);
        }
        else
        {
            holder.searchButton.setEnabled(true);
        }
    }

    SearchTextWatcher( SearchHolder searchholder )
    {
        super();
        
        holder = searchholder;
    }
}
