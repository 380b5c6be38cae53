/*
 * Filters printers for an Android list adapter. applyFilter records the constraint and starts
 * Filter's background run; performFiltering keeps the items from loadItems for which matches
 * holds; publishResults stores them as cachedItems and tells the adapter to redraw. getItems
 * returns the cached filtered list, or the freshly loaded full list when no filtered result is
 * cached.
 */
package unnamed;

import android.widget.BaseAdapter;
import android.widget.Filter;

import java.util.ArrayList;
import java.util.Collection;

/**
 * An abstract filter for printer adapters.  Subclasses need to extend this, provide a list of elements,
 * and implement matches to filter the list.
 */
public abstract class AdapterFilter extends Filter {

	/**
	 * Last constraint given to applyFilter; refilter reruns the filter with it.
	 */
	private CharSequence constraint;
	private final BaseAdapter adapter;
	/**
	 * Null until a non-empty constraint has been published; an empty constraint publishes null
	 * values, which sends getItems back to loadItems.
	 */
	private Collection cachedItems;

	public AdapterFilter(BaseAdapter adapter){
		super();
		this.adapter = adapter;
	}

	public void applyFilter(CharSequence constraint) {
		this.constraint = constraint;
		this.filter(constraint);
	}

	protected abstract boolean matches(Printer item, String constraint);

	public void refilter() {
		// With no constraint, or an empty one, nothing is rerun and cachedItems keeps its last
		// published value.
		if (constraint != null && constraint.length() > 0) {
			this.filter(constraint);
		}
	}

	public Collection getItems(){
		if (cachedItems != null){
			return cachedItems;
		}else{
			return loadItems();
		}
	}
	
	protected abstract Collection loadItems();


    @Override
    protected final FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            
            // the source collection is copied while holding its lock
            Collection printers = loadItems();
            // A null source is treated as empty, so a filter then yields count 0.
            if (printers == null){
            	printers = new ArrayList();
            }
            if (constraint != null && constraint.length() > 0) {
            	if (results.values == null) {
            		results.values = new ArrayList();
            	}

            	ArrayList list = (ArrayList)results.values;
            	ArrayList<Printer> cpy;
            	synchronized(printers) {
            		cpy = new ArrayList<Printer>(printers);
            	}
            
	            String keyword = constraint.toString();
	            
	            // Matching runs on the copy, outside the lock, so the source can change meanwhile
	            // without disturbing this loop.
	            for(Printer printer : cpy) {
	                    if ( matches(printer, keyword) ) {
	                            list.add(printer);
	                    }
	            }
	
	            results.count = list.size();
            } else {
            	// Empty constraint: values stay null so publishResults clears the cache, and count
            	// reports the full source size.
            	synchronized(printers) {
            		results.values = null;
            		results.count = printers.size();
            		
            	}
            }
            
            return results;
    }

    @Override
    protected void publishResults(CharSequence constraint, FilterResults results) {
    	cachedItems = (Collection)results.values;

    	// force refresh of list
    	adapter.notifyDataSetChanged();
    }
}
