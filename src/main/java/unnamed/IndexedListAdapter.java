/*
 * List adapter over a Vector of NamedResource items that supports filtering and alphabetic
 * fast-scroll sections. setItems and clearItems change the contents under the vector's lock and
 * then notify the view; setItems also refreshes the filter. While the filter is active, getCount
 * and getItem skip items whose isSelected is true, so positions count only unselected items.
 * Section labels come from a space-separated string resource, and the section methods map between
 * labels and positions by case-insensitive prefix match.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.syveza.motoprint.mobile.R;

import java.util.Collection;
import java.util.Vector;

class IndexedListAdapter extends BaseAdapter implements Filterable, SectionIndexer {

    /**
     * Serves as the lock for every access below. The casts in the count, item and section methods
     * expect NamedResource elements.
     */
    final Vector items = new Vector();
    private final LayoutInflater inflater;
    private final ItemFilter filter = new ItemFilter(this);
    private final String[] sectionIndexes;

    IndexedListAdapter(final Context context) {
        this.inflater = LayoutInflater.from(context);
        this.sectionIndexes = context.getString(R.string.section_indexes).split(" ");
    }

    final  void setItems(  final Collection items ) {
        synchronized ( this.items ) {
            this.items.clear();
            this.items.addAll(items);
            this.filter.refresh();
        }
        // The view is notified only after the lock is released.
        this.notifyDataSetChanged();
    }

    final boolean empty() {
        synchronized ( this.items ) {
            return this.items.size() == 0;
        }
    }

    final  void clearItems() {
        synchronized ( this.items ) {
            this.items.clear();
        }
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        int count;
        synchronized ( this.items ) {
            if ( this.filter.isActive() ) {
                count = 0;
                // Example: with items A (selected), B and C and the filter active, the count is 2.
                for (  final NamedResource helper : (Vector<NamedResource>) this.items ) {
                    if ( !helper.isSelected() ) {
                        count++;
                    }
                }
            }
            else {
                count = this.items.size();
            }
        }
        return count;
    }

    @Override
    public Filter getFilter() {
        return this.filter;
    }

    @Override
    public Object getItem( int pos ) {
        synchronized ( this.items ) {
            if ( this.filter.isActive() ) {
                for (  final Object object : this.items ) {
                    // pos is decremented only for unselected items, so the item where the
                    // countdown reaches zero is returned. With A selected, B and C, pos 1 gives C.
                    // If pos runs past the end, the method falls through to null.
                    if ( !((NamedResource)object).isSelected() && pos-- == 0 ) {
                        return object;
                    }
                }
            }
            else {
                // Unfiltered access goes straight to the vector, which throws
                // ArrayIndexOutOfBoundsException for a pos out of range.
                return this.items.elementAt(pos);
            }
        }
        return null;
    }

    @Override
    public long getItemId( final int position ) {
        // The id is the position itself, so it changes whenever filtering or reloading shifts
        // items.
        return position;
    }

    @Override
    public int getPositionForSection( int pos ) {
        synchronized ( this.items ) {
            // Section 0 always maps to the top. An index past the last label maps to the last
            // item, which is -1 for an empty list.
            if ( pos <= 0 ) {
                return 0;
            }
            if ( pos >= this.sectionIndexes.length ) {
                return this.items.size() - 1;
            }
            int index = 0;
            final String tag = this.sectionIndexes[pos].toUpperCase();
            // Scans the unfiltered vector, even while the filter is active, for the first name
            // starting with the label. If nothing matches, the result is items.size(), one past
            // the end. Example: with labels "# A B" and items Apple and Banana, section 2 gives 1.
            for (  final NamedResource helper : (Vector<NamedResource>) this.items ) {
                if ( helper.getName().toUpperCase().startsWith(tag) ) {
                    return index;
                }
                ++index;
            }
            return index;
        }
    }

    @Override
    public int getSectionForPosition( int pos ) {
        synchronized ( this.items ) {
            // A position at or past the size maps to section 0.
            if ( pos >= this.items.size() ) {
                return 0;
            }
            NamedResource helper = null;
            // The loop keeps pos+1 items and stops, so helper ends as the item at pos. A negative
            // pos leaves helper null, which gives section 0.
            for (  final NamedResource helper2 : (Vector<NamedResource>) this.items ) {
                if ( pos < 0 ) {
                    break;
                }
                --pos;
                helper = helper2;
            }
            if ( helper != null ) {
                int index = 0;
                // first section whose prefix matches the item's name
                while ( index < this.sectionIndexes.length && !helper.getName().toUpperCase().startsWith(this.sectionIndexes[index].toUpperCase()) ) {
                    ++index;
                }
                return index;
            }
            return 0;
        }
    }

    @Override
    public Object[] getSections() {
        return this.sectionIndexes;
    }

    @Override
    public View getView( final int pos, View retView, final ViewGroup parent ) {
        final Object item = this.getItem(pos);
        if ( item != null ) {
            // Views are tagged with their item's class, so a recycled view made for another class
            // is discarded and inflated anew.
            if ( retView != null && retView.getTag() != item.getClass() ) {
                retView = null;
            }
            if ( retView == null ) {
                retView = this.inflater.inflate(R.layout.simple_list_item_1, parent, false);
            }
            ((TextView)retView).setText( item.toString() );
            retView.setTag(item.getClass());
        }
        // When getItem returns null, the recycled view, which may be null, is returned unchanged.
        return retView;
    }
}
