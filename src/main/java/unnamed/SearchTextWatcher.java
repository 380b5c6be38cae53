package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

class SearchTextWatcher implements TextWatcher
{
    final PrinterConnectionFragment holder;

    public void afterTextChanged( Editable editable )
    {
    }

    public void beforeTextChanged( CharSequence charsequence, int i, int j, int k )
    {
    }

    public void onTextChanged( CharSequence sequence, int i, int j, int k )
    {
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
    }
}
